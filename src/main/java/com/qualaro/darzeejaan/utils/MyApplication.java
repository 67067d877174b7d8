/*
 * Application subclass that, in onCreate, loads configuration strings into AppPreferences, starts
 * push notifications, crash reporting, Flurry and Parse, and then publishes itself through
 * getInstance. It also supplies the Google Analytics tracker and the Mixpanel client that
 * AnalyticsTracker sends through. loadAppConfig must run before the SDK setup, because that setup
 * reads the keys it stores.
 */
package com.qualaro.darzeejaan.utils;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.onesignal.OneSignal;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.qualaro.darzeejaan.R;
import com.qualaro.model.AppPreferences;

import io.fabric.sdk.android.Fabric;

public final class MyApplication extends Application {

    private Tracker analyticsTracker;
    private MixpanelAPI mixpanel;

    /**
     * Synchronized so that concurrent first calls create only one tracker; every later call
     * returns the cached instance.
     */
    public synchronized Tracker getAnalyticsTracker() {

        if (analyticsTracker == null) {

            analyticsTracker = GoogleAnalytics.getInstance(this).newTracker(AppPreferences.appName);
        }

        return analyticsTracker;
    }

    private static MyApplication instance;
    /**
     * Returns null until onCreate reaches its last step, so code that runs during startup gets
     * null.
     */
    public static MyApplication getInstance(){
        return instance;
    }

    public MixpanelAPI getMixpanel(){
        if (mixpanel ==null)
            return MixpanelAPI.getInstance(this,AppPreferences.mixpanelToken);
        else
            return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before the calls below, which read flurryApiKey, parseAppId and parseClientKey
        // from AppPreferences.
        loadAppConfig();
        // The open handler receives this application and uses it as the context for starting
        // activities.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new OneSignalOpenHandler(this))
                .setAutoPromptLocation(true)
                .init();


        Fabric.with(this, new Crashlytics());
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(this, AppPreferences.flurryApiKey);
        // Enabled before Parse.initialize, as the Parse SDK requires.
        Parse.enableLocalDatastore(this);
        // The server URL comes from a string resource; the builder keeps the local datastore on.
        Parse.initialize(new Parse.Configuration.Builder(this).applicationId(AppPreferences.parseAppId)
                .clientKey(AppPreferences.parseClientKey).server(getResources().getString(R.string.parse_server_url))
                .enableLocalDataStore().build());
        // Saves this device's installation in the background; no callback is attached, so failures
        // are not reported here.
        ParseInstallation.getCurrentInstallation().saveInBackground();

        //Save App Instance Reference
        instance = this;


    }

    /**
     * Copies seven string resources into static AppPreferences fields that the rest of the app
     * reads; it is public and can be called again to reload them.
     */
    public void loadAppConfig()
    {
        AppPreferences.packageName = getResources().getString(R.string.package_name);
        AppPreferences.parseAppId = getResources().getString(R.string.parse_app_id);
        AppPreferences.parseClientKey = getResources().getString(R.string.parse_client_key);
        AppPreferences.analyticsProvider = getResources().getString(R.string.analytic);
        AppPreferences.flurryApiKey = getResources().getString(R.string.flurry_api);
        AppPreferences.mixpanelToken = getResources().getString(R.string.mixpanel_token);
        AppPreferences.appName = getResources().getString(R.string.app_name);
    }
}
