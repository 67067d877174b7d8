package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the OneSignal push service (OneSignal 2.x): no server. It keeps the context and the
 * open handler it is given and logs each step under the tag "OneSignal"; a run hands it an opened
 * notification with openNotification.
 */
public final class OneSignal {
    static final String TAG = "OneSignal";
    static Context context;
    static NotificationOpenedHandler openHandler;
    static boolean autoPromptLocation;

    private OneSignal() {
    }

    /** Starts the set-up. */
    public static Builder startInit(Context context) {
        OneSignal.context = context;
        Log.i(TAG, "startInit " + context.getPackageName());
        return new Builder();
    }

    /** Delivers an opened notification to the open handler, as the service does on a tap. */
    public static void openNotification(String message, JSONObject additionalData, boolean isActive) {
        Log.i(TAG, "notification opened: " + message + " " + additionalData);
        if (openHandler != null) {
            openHandler.notificationOpened(message, additionalData, isActive);
        }
    }

    /**
     * Called when the user opens a notification.
     */
    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    /**
     * Keeps the settings until init.
     */
    public static final class Builder {
        NotificationOpenedHandler handler;
        boolean prompt;

        Builder() {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Sets whether to ask for the location. */
        public Builder setAutoPromptLocation(boolean prompt) {
            this.prompt = prompt;
            return this;
        }

        /** Finishes the set-up. */
        public void init() {
            openHandler = handler;
            // Only stored; unlike the service, no location prompt is ever shown.
            autoPromptLocation = prompt;
            Log.i(TAG, "init, open handler " + handler + ", auto prompt location " + prompt);
        }
    }
}
