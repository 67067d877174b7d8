package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal's NotificationOpenedHandler (OneSignal 2.x, obfuscated name).
 */
public interface az {
    /** Called when the user opens a notification. */
    void a(String message, JSONObject additionalData, boolean isActive);
}
