/*
 * Turns a Parse Product query result into Product2 objects for the paged search and passes the
 * list, or the error message, to the wrapped callback. Prices are read as integers.
 */
package com.qualaro.darzeejaan.data;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import com.qualaro.model.Product2;

/** Maps Parse Product rows to products, reading retail/sale prices via getInt. */
final class ProductIntPriceCallback implements FindCallback<ParseObject> {
    final ResultCallback callback;

    ProductIntPriceCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
            List<Product2> output = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                ParseObject object = objects.get(i);
                // Column mapping: imageUrl goes into brand, productId into sku and the sku column
                // into displayName. Unlike the category mapper, no featured flag is set.
                Product2 item = new Product2();
                item.setName(object.getString("name"));
                item.setBrand(object.getString("imageUrl"));
                item.setSku(object.getString("productId"));
                // The integer prices are widened to Float, so a stored 499 becomes 499.0.
                item.setSalePrice(Float.valueOf(object.getInt("salePrice")));
                item.setPrice(Float.valueOf(object.getInt("retailPrice")));
                item.setDisplayName(object.getString("sku"));
                item.setInStock(object.getBoolean("isAvailable"));
                output.add(item);
            }
            // An empty query result still reports success with an empty list.
            callback.onSuccess(output);
        } else {
            callback.onFailure(e.getMessage());
        }
    }
}
