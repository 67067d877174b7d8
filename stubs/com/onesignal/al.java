package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the OneSignal push service (OneSignal 2.x, obfuscated name al): no server. It keeps
 * the context and the open handler it is given and logs each step under the tag "OneSignal"; a run
 * hands it an opened notification with openNotification.
 */
public final class al {
    static final String TAG = "OneSignal";
    static Context context;
    static az openHandler;
    static boolean autoPromptLocation;

    private al() {
    }

    /** Starts the set-up (startInit). */
    public static Builder a(Context context) {
        al.context = context;
        Log.i(TAG, "startInit " + context.getPackageName());
        return new Builder();
    }

    /** Delivers an opened notification to the open handler, as the service does on a tap. */
    public static void openNotification(String message, JSONObject additionalData, boolean isActive) {
        Log.i(TAG, "notification opened: " + message + " " + additionalData);
        if (openHandler != null) {
            openHandler.a(message, additionalData, isActive);
        }
    }

    /**
     * Stand-in for OneSignal.Builder: keeps the settings until init.
     */
    public static final class Builder {
        az handler;
        boolean prompt;

        Builder() {
        }

        /** Sets the notification-opened handler. */
        public Builder a(az handler) {
            this.handler = handler;
            return this;
        }

        /** Sets whether to ask for the location (setAutoPromptLocation). */
        public Builder a(boolean prompt) {
            this.prompt = prompt;
            return this;
        }

        /** Finishes the set-up (init). */
        public void a() {
            openHandler = handler;
            autoPromptLocation = prompt;
            Log.i(TAG, "init, open handler " + handler + ", auto prompt location " + prompt);
        }
    }
}
