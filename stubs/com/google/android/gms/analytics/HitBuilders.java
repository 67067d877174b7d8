package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' HitBuilders: its EventBuilder.
 */
public class HitBuilders {

    private HitBuilders() {
    }

    /**
     * Collects the parts of an event hit.
     */
    public static class EventBuilder {
        final Map<String, String> fields = new HashMap<String, String>();

        public EventBuilder() {
            fields.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            fields.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("&el", label);
            return this;
        }

        /** Returns the hit. */
        public Map<String, String> build() {
            return new HashMap<String, String>(fields);
        }
    }
}
