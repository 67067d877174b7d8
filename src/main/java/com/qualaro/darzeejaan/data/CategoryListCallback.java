/*
 * Maps Parse query rows to CategoryNode objects, sorts them by CategoryNode's natural ordering and
 * delivers them to the ResultCallback, or passes the query error's message to onFailure.
 */
package com.qualaro.darzeejaan.data;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.qualaro.model.CategoryNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CategoryListCallback implements FindCallback<ParseObject> {

    final ResultCallback callback;

    CategoryListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(List<ParseObject> parseObjects, ParseException e) {
        if (e == null) {
            List<CategoryNode> res = new ArrayList<>();
            for (int i = 0; i < parseObjects.size(); i++) {
                ParseObject obj = parseObjects.get(i);
                // A row whose fields cannot be read is printed and skipped, so the other rows are
                // still delivered.
                try {
                    CategoryNode cat = new CategoryNode();
                    // Row "categoryId" becomes the node's name and "categoryName" its id;
                    // "showTitle" sets the selected flag.
                    cat.setName(obj.getString("categoryId"));
                    cat.setId(obj.getString("categoryName"));
                    cat.setCount(obj.getInt("productCount"));
                    cat.setSortOrder(obj.getInt("sort"));
                    cat.setSelected(obj.getBoolean("showTitle"));
                    res.add(cat);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            Collections.sort(res);
            callback.onSuccess(res);
        } else {
            callback.onFailure(e.getMessage());
        }
    }
}
