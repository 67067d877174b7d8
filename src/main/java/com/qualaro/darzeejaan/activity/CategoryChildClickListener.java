/*
 * Opens search results for a subcategory clicked in the category tree screen, recording it as the
 * app's current category before starting that screen.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;

class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {

    final CategoryTreeActivity activity;

    CategoryChildClickListener(CategoryTreeActivity activity) { this.activity = activity; }

    @Override
    public boolean onChildClick(ExpandableListView parent, final View v, int groupPosition,
                                int childPosition, long id) {
        Intent productintent = new Intent(activity, SearchResultsActivity.class);
        // groupPosition picks the top-level node in activity.categories and childPosition picks
        // its child, so both must match the list the tree was built from.
        CategoryNode category = activity.categories.get(groupPosition).getChildren().get(childPosition);
        // Same extras as a drawer leaf: results load by the current category, titled by its id.
        productintent.putExtra("categoryString", category.getId());
        productintent.putExtra("toolbarTitle", category.getId());
        productintent.putExtra("categoryId", category.getName());
        AppState.setCurrentCategory(category);
        activity.startActivity(productintent);
        // Returning false leaves the click to the list's default handling.
        return false;
    }

}
