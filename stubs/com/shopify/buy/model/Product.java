package com.shopify.buy.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Shopify Buy SDK's Product, read from the store stand-in's JSON
 * {"id","title","handle","images","options","variants"} ("body_html" and "vendor" when present;
 * null otherwise). A product is available when one of its variants is.
 */
public class Product {
    final String productId;
    final String title;
    final String bodyHtml;
    final String vendor;
    final List<Image> images = new ArrayList<Image>();
    final List<Option> options = new ArrayList<Option>();
    final List<ProductVariant> variants = new ArrayList<ProductVariant>();

    public Product(JSONObject json) {
        productId = text(json, "id");
        title = text(json, "title");
        bodyHtml = text(json, "body_html");
        vendor = text(json, "vendor");
        JSONArray list = json.optJSONArray("images");
        for (int i = 0; list != null && i < list.length(); i++) {
            images.add(new Image(list.optJSONObject(i)));
        }
        list = json.optJSONArray("options");
        for (int i = 0; list != null && i < list.length(); i++) {
            options.add(new Option(list.optJSONObject(i)));
        }
        list = json.optJSONArray("variants");
        for (int i = 0; list != null && i < list.length(); i++) {
            variants.add(new ProductVariant(list.optJSONObject(i)));
        }
    }

    /** Returns the field as text, or null when it is absent or JSON null. */
    static String text(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getBodyHtml() {
        return bodyHtml;
    }

    public String getVendor() {
        return vendor;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Option> getOptions() {
        return options;
    }

    public List<ProductVariant> getVariants() {
        return variants;
    }

    public boolean isAvailable() {
        for (ProductVariant variant : variants) {
            if (variant.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
