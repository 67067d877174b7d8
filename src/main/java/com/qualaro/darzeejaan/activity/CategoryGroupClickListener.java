package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Group click handler: groups with children refresh the tree, and leaf groups open search results.
 */
class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final CategoryTreeActivity activity;

    CategoryGroupClickListener(CategoryTreeActivity activity) { this.activity = activity; }

        @Override
        public boolean onGroupClick(ExpandableListView parent, final View v, int groupPosition,
                                    long id) {
            Intent productintent;
            // An empty children list counts as a leaf.
            if (activity.categories.get(groupPosition).getChildren().size() > 0)
                activity.categoryTreeView.setCategories(activity.categories);
            else {
                productintent = new Intent(activity, SearchResultsActivity.class);
                productintent.putExtra("categoryString", activity.categories.get(groupPosition).getId());
                // The category id is sent as both the category string and the display name.
                productintent.putExtra("categoryname", activity.categories.get(groupPosition).getId());
                activity.startActivity(productintent);
            }
            // Returning false lets the list carry out its default expand or collapse.
            return false;
        }

    }
