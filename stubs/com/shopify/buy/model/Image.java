package com.shopify.buy.model;

import org.json.JSONObject;

/**
 * Stand-in for the Shopify Buy SDK's Image: one product image, read from the store stand-in's
 * JSON {"src"}.
 */
public class Image {
    final String src;

    public Image(JSONObject json) {
        src = Product.text(json, "src");
    }

    public String getSrc() {
        return src;
    }
}
