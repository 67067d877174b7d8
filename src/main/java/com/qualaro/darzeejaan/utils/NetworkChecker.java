package com.qualaro.darzeejaan.utils;

import android.app.Activity;

/**
 * Tells whether the device is online, for the screen it was made for.
 */
public class NetworkChecker {
    final Activity activity;

    public NetworkChecker(Activity activity) {
        this.activity = activity;
    }

    /** True when any network interface is connected. */
    public boolean isOnline() {
        // Nothing is cached here, so each call reflects the connection at that moment.
        return ViewUtils.isNetworkConnected(activity);
    }
}
