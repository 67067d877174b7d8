package com.shopify.buy.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Shopify Buy SDK's ProductVariant, read from the store stand-in's JSON
 * {"id","title","price","available","option_values"} (plus "compare_at_price" when present; null
 * otherwise).
 */
public class ProductVariant {
    final Long id;
    final String title;
    final String price;
    final String compareAtPrice;
    final boolean available;
    final List<OptionValue> optionValues = new ArrayList<OptionValue>();

    public ProductVariant(JSONObject json) {
        id = json.isNull("id") ? null : json.optLong("id");
        title = Product.text(json, "title");
        price = Product.text(json, "price");
        compareAtPrice = Product.text(json, "compare_at_price");
        // A variant whose JSON lacks "available" counts as available in this stub, while a
        // Gson-read model leaves a missing boolean false.
        available = json.optBoolean("available", true);
        JSONArray values = json.optJSONArray("option_values");
        for (int i = 0; values != null && i < values.length(); i++) {
            optionValues.add(new OptionValue(values.optJSONObject(i)));
        }
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCompareAtPrice() {
        return compareAtPrice;
    }

    public boolean isAvailable() {
        return available;
    }

    public List<OptionValue> getOptionValues() {
        return optionValues;
    }
}
