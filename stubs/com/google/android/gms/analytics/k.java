package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker (obfuscated name k): keeps each hit it is sent and logs
 * it under the tag "GoogleAnalytics".
 */
public class k {
    static final String TAG = "GoogleAnalytics";
    final String trackingId;
    final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    k(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sends a hit (send). */
    public void a(Map<String, String> hit) {
        hits.add(hit);
        Log.i(TAG, "send " + trackingId + " " + hit);
    }
}
