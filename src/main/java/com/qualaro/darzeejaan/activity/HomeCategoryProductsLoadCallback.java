/*
 * Collects product replies per category for the home screen's product section. Each instance
 * serves one category but shares the results and categories lists with its siblings from the same
 * HomeProductsLoadCallback. Every reply, success or failure, adds exactly one Section. The reply
 * that makes the count equal to the number of categories sorts the sections and publishes them
 * into the parent's slot.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.model.CategoryNode;
import com.qualaro.model.Product2;
import com.qualaro.model.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class HomeCategoryProductsLoadCallback implements ResultCallback<List<Product2>> {
    final HomeProductsLoadCallback parent;
    final CategoryNode category;
    final List results;
    final List categories;

    HomeCategoryProductsLoadCallback(HomeProductsLoadCallback parent, CategoryNode category, List results, List categories) {
        this.parent = parent;
        this.category = category;
        this.results = results;
        this.categories = categories;
    }

    @Override
    public void onSuccess(List<Product2> result) {
        // Caps a section at the category's count. With 12 products and a count of 8, subList keeps
        // items 0 to 7, as a view over the reply list.
        List<Product2> finalResult = result.size() > category.getCount().intValue()
                ? result.subList(0, category.getCount().intValue())
                : result;
        results.add(new Section(category.getId(), finalResult, category.getSortOrder()));
        // Publish once every category has reported its products
        if (results.size() == categories.size()) {
            // Replies arrive in any order, so the sections are put into Section's natural ordering
            // before publishing.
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
