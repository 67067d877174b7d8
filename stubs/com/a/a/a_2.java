package com.a.a;

import android.util.Log;

/**
 * Stand-in for the Crashlytics kit (com.crashlytics.android.Crashlytics, obfuscated name
 * com.a.a.a_2): no server. It logs its creation under the tag "Crashlytics".
 */
public class a_2 {

    public a_2() {
        Log.i("Crashlytics", "kit created");
    }

    @Override
    public String toString() {
        return "Crashlytics";
    }
}
