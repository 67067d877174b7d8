/*
 * Converts Parse query rows into ProductVariant2 items, sorts them by that class's natural
 * ordering and passes the list to the ResultCallback; a failed query sends only the exception's
 * message to onFailure.
 */
package com.qualaro.darzeejaan.data;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.qualaro.model.ProductVariant2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SmartBannerListCallback implements FindCallback<ParseObject> {
    final ResultCallback callback;

    SmartBannerListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException exception) {
        if (exception == null) {
            List<ProductVariant2> nodes = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                ParseObject obj = objects.get(i);
                ProductVariant2 node = new ProductVariant2();
                // Row "name" is stored as brand, "imageUrl" as size, "value" as name and "type" as
                // material, the same mapping ItemListCallback uses.
                node.setBrand(obj.getString("name"));
                node.setSize(obj.getString("imageUrl"));
                node.setName(obj.getString("value"));
                node.setMaterial(obj.getString("type"));
                node.setSortOrder(obj.getInt("sort"));
                nodes.add(node);
            }
            Collections.sort(nodes);
            callback.onSuccess(nodes);
        } else {
            callback.onFailure(exception.getMessage());
        }
    }
}
