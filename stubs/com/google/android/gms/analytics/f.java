package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Analytics' GoogleAnalytics (obfuscated name f): no server. It hands out
 * trackers that log each hit under the tag "GoogleAnalytics".
 */
public final class f {
    static f instance;
    final Context context;

    f(Context context) {
        this.context = context;
    }

    /** Returns the one instance (getInstance). */
    public static synchronized f a(Context context) {
        if (instance == null) {
            instance = new f(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
            Log.i(k.TAG, "getInstance");
        }
        return instance;
    }

    /** Returns a new tracker with the given tracking id. */
    public k newTracker(String trackingId) {
        Log.i(k.TAG, "newTracker " + trackingId);
        return new k(trackingId);
    }
}
