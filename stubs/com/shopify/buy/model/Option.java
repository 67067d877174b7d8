package com.shopify.buy.model;

import org.json.JSONObject;

/**
 * Stand-in for the Shopify Buy SDK's Option: a product option such as "Size", read from the store
 * stand-in's JSON {"name","values"} (the app reads only the name).
 */
public class Option {
    final String name;

    public Option(JSONObject json) {
        name = Product.text(json, "name");
    }

    public String getName() {
        return name;
    }
}
