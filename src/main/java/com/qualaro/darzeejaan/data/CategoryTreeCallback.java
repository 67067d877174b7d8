/*
 * Builds a category tree from Parse rows and delivers only its roots. Inactive rows are dropped,
 * and active ones are indexed by categoryId and sorted. Each node is then attached to the node
 * whose categoryId equals its parentId, and nodes with parentId "-1" become the roots.
 */
package com.qualaro.darzeejaan.data;

import android.text.Html;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.qualaro.model.CategoryNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CategoryTreeCallback implements FindCallback<ParseObject> {
    final ResultCallback callback;

    CategoryTreeCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException exception) {
        if (exception == null) {
            List<CategoryNode> nodes = new ArrayList<>();
            // Keys are categoryId values (kept as the node's name); with a duplicate id the later
            // row wins the lookup, but both nodes stay in the list.
            Map<String, CategoryNode> lookup = new HashMap<>();
            for (int i = 0; i < objects.size(); i++) {
                ParseObject obj = objects.get(i);
                CategoryNode node = new CategoryNode();
                node.setVisible(obj.getBoolean("isActive"));
                if (node.isVisible()) {
                    node.setUrl(obj.getString("alias"));
                    node.setCode(obj.getString("type"));
                    node.setName(obj.getString("categoryId"));
                    node.setTitle(obj.getString("value"));
                    node.setSlug(obj.getString("description"));
                    node.setIconUrl(obj.getString("image"));
                    node.setId(Html.fromHtml(obj.getString("name")).toString());
                    node.setDescription(obj.getString("parentId"));
                    node.setSortOrder(obj.getInt("sort"));
                    lookup.put(node.getName(), node);
                    nodes.add(node);
                }
            }
            // Sorting before linking makes the roots, and the children passed to addChild, arrive
            // in sorted order.
            Collections.sort(nodes);
            List<CategoryNode> res = new ArrayList<>();
            for (CategoryNode node : nodes) {
                // If a parent is missing, for instance because it is inactive, lookup returns null
                // and the exception is printed, so that node and its whole subtree drop out of the
                // result.
                try {
                    if (!node.getDescription().equals("-1")) {
                        CategoryNode parent = lookup.get(node.getDescription());
                        parent.addChild(node);
                    } else {
                        res.add(node);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            callback.onSuccess(res);
        } else {
            callback.onFailure(exception.getMessage());
        }
    }
}
