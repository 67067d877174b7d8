/*
 * Maps Parse query rows to ProductVariant2 items and passes them to the ResultCallback in the
 * order the query returned them, without sorting; a query error sends only its message to
 * onFailure.
 */
package com.qualaro.darzeejaan.data;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.qualaro.model.ProductVariant2;

import java.util.ArrayList;
import java.util.List;

final class UnsortedItemListCallback implements FindCallback<ParseObject> {
    final ResultCallback callback;

    UnsortedItemListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException exception) {
        if (exception == null) {
            List<ProductVariant2> nodes = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                ParseObject obj = objects.get(i);
                ProductVariant2 node = new ProductVariant2();
                // Row "name" becomes brand, "type" material, "subtitle" color, "value" name and
                // "imageUrl" size, the same mapping SortedItemListCallback uses.
                node.setBrand(obj.getString("name"));
                node.setMaterial(obj.getString("type"));
                node.setColor(obj.getString("subtitle"));
                node.setSortOrder(obj.getInt("sort"));
                node.setName(obj.getString("value"));
                node.setSize(obj.getString("imageUrl"));
                nodes.add(node);
            }
            callback.onSuccess(nodes);
        } else {
            callback.onFailure(exception.getMessage());
        }
    }
}
