package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Analytics' GoogleAnalytics: no server. It hands out trackers that log each
 * hit under the tag "GoogleAnalytics".
 */
public final class GoogleAnalytics {
    static GoogleAnalytics instance;
    final Context context;

    GoogleAnalytics(Context context) {
        this.context = context;
    }

    /** Returns the one instance. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
            Log.i(Tracker.TAG, "getInstance");
        }
        return instance;
    }

    /** Returns a new tracker with the given tracking id. */
    public Tracker newTracker(String trackingId) {
        Log.i(Tracker.TAG, "newTracker " + trackingId);
        return new Tracker(trackingId);
    }
}
