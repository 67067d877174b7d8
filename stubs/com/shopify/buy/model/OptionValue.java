package com.shopify.buy.model;

import org.json.JSONObject;

/**
 * Stand-in for the Shopify Buy SDK's OptionValue: a variant's value of one option, read from the
 * store stand-in's JSON {"name","value"} (plus "option_id" when present; null otherwise).
 */
public class OptionValue {
    final String name;
    final String value;
    final String optionId;

    public OptionValue(JSONObject json) {
        name = Product.text(json, "name");
        value = Product.text(json, "value");
        optionId = Product.text(json, "option_id");
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getOptionId() {
        return optionId;
    }
}
