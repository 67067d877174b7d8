package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics kit: no server. It logs its creation under the tag "Crashlytics".
 */
public class Crashlytics {

    public Crashlytics() {
        Log.i("Crashlytics", "kit created");
    }

    @Override
    public String toString() {
        return "Crashlytics";
    }
}
