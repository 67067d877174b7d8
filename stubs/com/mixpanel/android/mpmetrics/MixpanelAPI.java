package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mixpanel analytics service (MixpanelAPI): no server. One instance per token
 * keeps the events it is given and logs each under the tag "Mixpanel".
 */
public class MixpanelAPI {
    static final String TAG = "Mixpanel";
    static final Map<String, MixpanelAPI> instances = new HashMap<String, MixpanelAPI>();
    final String token;
    final List<String> events = new ArrayList<String>();

    MixpanelAPI(String token) {
        this.token = token;
    }

    /** Returns the instance for token, made on first use. */
    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI api = instances.get(token);
        if (api == null) {
            api = new MixpanelAPI(token);
            instances.put(token, api);
        }
        return api;
    }

    public void track(String eventName, JSONObject properties) {
        String event = eventName + " " + properties;
        events.add(event);
        Log.i(TAG, "track " + event);
    }
}
