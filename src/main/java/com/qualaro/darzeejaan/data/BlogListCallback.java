/*
 * Turns the rows of a Parse query into ProductVariant2 items, sorts them by that class's natural
 * ordering and passes the list to the ResultCallback; a query error sends only its message to
 * onFailure.
 */
package com.qualaro.darzeejaan.data;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.qualaro.model.ProductVariant2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class BlogListCallback implements FindCallback<ParseObject> {
    final ResultCallback callback;

    BlogListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException exception) {
        if (exception == null) {
            List<ProductVariant2> nodes = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                ParseObject obj = objects.get(i);
                ProductVariant2 node = new ProductVariant2();
                // Row "title" is stored as brand, "imageUrl" as size and "blogUrl" as code, so
                // readers of these items must look there.
                node.setBrand(obj.getString("title"));
                node.setSize(obj.getString("imageUrl"));
                node.setCode(obj.getString("blogUrl"));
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
