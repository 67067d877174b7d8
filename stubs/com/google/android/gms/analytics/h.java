package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' HitBuilders.EventBuilder (obfuscated name h): collects the
 * parts of an event hit.
 */
public class h {
    final Map<String, String> fields = new HashMap<String, String>();

    public h() {
        fields.put("&t", "event");
    }

    /** Sets the category (setCategory). */
    public h a(String category) {
        fields.put("&ec", category);
        return this;
    }

    /** Sets the action (setAction). */
    public h b(String action) {
        fields.put("&ea", action);
        return this;
    }

    /** Sets the label (setLabel). */
    public h c(String label) {
        fields.put("&el", label);
        return this;
    }

    /** Returns the hit (build). */
    public Map<String, String> a() {
        return new HashMap<String, String>(fields);
    }
}
