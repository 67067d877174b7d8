/*
 * Turns SimpleList rows into ProductVariant2 objects, sorts them and passes the sorted list, or
 * the query error message, to the wrapped callback.
 */
package com.qualaro.darzeejaan.data;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.qualaro.model.ProductVariant2;

/** Maps SimpleList rows and sorts them. */
final class SimpleListCallback implements FindCallback<ParseObject> {
    final ResultCallback callback;

    SimpleListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
            List<ProductVariant2> output = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                ParseObject object = objects.get(i);
                // The name column goes into brand, value into name and type into material. The
                // group column becomes the sort order.
                ProductVariant2 item = new ProductVariant2();
                item.setBrand(object.getString("name"));
                item.setName(object.getString("value"));
                item.setMaterial(object.getString("type"));
                item.setSortOrder(Integer.valueOf(object.getInt("group")));
                output.add(item);
            }
            // This sorts by ProductVariant2's natural ordering before delivery, so listeners never
            // see the raw query order.
            Collections.sort(output);
            callback.onSuccess(output);
        } else {
            callback.onFailure(e.getMessage());
        }
    }
}
