package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.data.ParseRepository;
import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.model.CategoryNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads each category's products; the shared results list gathers one Section per category.
 */
class HomeProductsLoadCallback implements ResultCallback<List<CategoryNode>> {
    final HomeActivity activity;
    final int index;
    HomeProductsLoadCallback(HomeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(List<CategoryNode> categories) {
        List results = new ArrayList();
        // With no categories no reply comes, so the empty set is published at once.
        if (categories.isEmpty()) {
            activity.sectionData.set(index, results);
            activity.renderIfAllLoaded();
        }

        for (CategoryNode category : categories) {
            // All requests share one results list and the full category list, so the last reply
            // can tell when all have arrived.
            ParseRepository.loadCategoryProducts(category, Integer.valueOf(1), "salePrice", new HomeCategoryProductsLoadCallback(this, category, results, categories));
        }
    }

    /**
     * A failure publishes an empty set, so the other sections still render.
     */
    @Override
    public void onFailure(String error) {
        onSuccess(new ArrayList<CategoryNode>());
    }
}
