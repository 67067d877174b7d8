/*
 * MyApplication registers one instance with OneSignal at startup. The instance keeps the
 * application so it can start an activity from a notification tap without an activity context.
 */
package com.qualaro.darzeejaan.utils;

import android.content.Intent;

import com.onesignal.OneSignal;
import com.qualaro.darzeejaan.activity.SplashScreenActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Opens the splash screen with the "url" of an opened notification's additional data.
 */
class OneSignalOpenHandler implements OneSignal.NotificationOpenedHandler {

    final MyApplication application;

    OneSignalOpenHandler(MyApplication application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
        try {
            if (additionalData!= null) {
                if(additionalData.getString("url")!= null && additionalData.getString("url").length()>0) {
                    Intent splashIntent = new Intent(this.application, SplashScreenActivity.class);
                    splashIntent.putExtra("url", additionalData.getString("url"));
                    // Required because the activity is started from an application context rather
                    // than from an activity.
                    splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.application.startActivity(splashIntent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
