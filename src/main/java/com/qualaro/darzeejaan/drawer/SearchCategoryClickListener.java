/*
 * Tree leaf click handler that opens search results for its category. The name goes under
 * categoryId, and the id goes under toolbarTitle and categoryString. The category becomes
 * AppState's current one, and the click is tracked before the screen starts.
 */
package com.qualaro.darzeejaan.drawer;

import android.content.Intent;

import com.qualaro.darzeejaan.activity.SearchResultsActivity;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;
import com.unnamed.b.atv.model.TreeNode;

class SearchCategoryClickListener implements TreeNode.TreeNodeClickListener {

    final NavigationDrawerFragment fragment;
    final CategoryNode category;

    SearchCategoryClickListener(NavigationDrawerFragment fragment,
                                CategoryNode category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(TreeNode node, Object value) {
        Intent productintent = new Intent(
                NavigationDrawerFragment.context, SearchResultsActivity.class);
        productintent.putExtra("categoryId", category.getName());
        productintent.putExtra("toolbarTitle", category.getId());
        productintent.putExtra("categoryString", category.getId());
        // Set before the screen is started, so the category is already current when that screen
        // opens.
        AppState.setCurrentCategory(category);
        // Track the category click
        AnalyticsTracker.trackCategoryClick(category.getId(),
                category.getName());
        fragment.startActivity(productintent);
    }

}
