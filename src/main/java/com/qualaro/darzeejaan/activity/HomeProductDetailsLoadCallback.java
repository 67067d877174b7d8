package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.model.CategoryNode;
import com.qualaro.model.Product2;
import com.qualaro.model.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects one category's products into the shared list and publishes the sorted set after the
 * final reply.
 */
class HomeProductDetailsLoadCallback implements ResultCallback<List<Product2>> {
    final HomeProductsLoadCallback parent;
    final CategoryNode product;
    final List results;
    final List products;

    HomeProductDetailsLoadCallback(HomeProductsLoadCallback parent, CategoryNode product, List results, List products) {
        this.parent = parent;
        this.product = product;
        this.results = results;
        this.products = products;
    }

    @Override
    public void onSuccess(List<Product2> result) {
        // Trims to the category's count, e.g. 12 results with count 5 keeps the first 5.
        List<Product2> final_result = result.size() > product.getCount().intValue()
                ? result.subList(0, product.getCount().intValue())
                : result;
        results.add(new Section(product.getId(), final_result, product.getSortOrder()));
        // Publish once every category has reported its products
        if (results.size() == products.size()) {
            // Replies arrive in any order; sorting restores the order that Section defines.
            Collections.sort(results);
            parent.activity.sectionData.set(parent.index, results);
            parent.activity.renderIfAllLoaded();
        }
    }

    /**
     * A failed category adds an empty Section, so the set is still published after the final reply.
     */
    @Override
    public void onFailure(String error) {
        onSuccess(new ArrayList<Product2>());
    }
}
