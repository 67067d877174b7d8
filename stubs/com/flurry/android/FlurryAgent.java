package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flurry analytics service (FlurryAgent): no server. It keeps the key and the
 * events it is given and logs each under the tag "Flurry".
 */
public final class FlurryAgent {
    static final String TAG = "Flurry";
    static boolean logEnabled;
    static String apiKey;
    static final List<String> events = new ArrayList<String>();

    private FlurryAgent() {
    }

    public static void setLogEnabled(boolean enabled) {
        // Only stored; this stub logs whether or not logging is enabled.
        logEnabled = enabled;
    }

    public static void init(Context context, String key) {
        apiKey = key;
        Log.i(TAG, "init " + key);
    }

    public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        String event = eventId + " " + parameters + (timed ? " (timed)" : "");
        events.add(event);
        Log.i(TAG, "logEvent " + event);
    }
}
