package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker: keeps each hit it is sent and logs it under the tag
 * "GoogleAnalytics".
 */
public class Tracker {
    static final String TAG = "GoogleAnalytics";
    final String trackingId;
    final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sends a hit. */
    public void send(Map<String, String> hit) {
        hits.add(hit);
        Log.i(TAG, "send " + trackingId + " " + hit);
    }
}
