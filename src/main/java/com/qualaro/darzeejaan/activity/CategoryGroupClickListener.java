package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.qualaro.model.AppState;
import com.qualaro.treeview.AnimatedExpandableListView;

/**
 * Group click handler: groups with children expand or collapse, and leaf groups open search results.
 */
class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final CategoryTreeActivity activity;

    CategoryGroupClickListener(CategoryTreeActivity activity) { this.activity = activity; }

        @Override
        public boolean onGroupClick(ExpandableListView parent, final View v, int groupPosition,
                                    long id) {
            Intent productintent;
            // An empty children list counts as a leaf.
            if (activity.categories.get(groupPosition).getChildren().size() > 0) {
                // Keeps one group open and sizes the list in its scroll view for the rows the
                // list's own toggle is about to show.
                for (int i = 0; i < activity.categories.size(); i++)
                    if (i != groupPosition) parent.collapseGroup(i);
                AnimatedExpandableListView.setListViewHeight(activity.categoryTreeView,
                        parent.isGroupExpanded(groupPosition) ? -1 : groupPosition);
            } else {
                productintent = new Intent(activity, SearchResultsActivity.class);
                // Same extras as a drawer leaf: results load by the current category, titled by
                // its id.
                productintent.putExtra("categoryString", activity.categories.get(groupPosition).getId());
                productintent.putExtra("toolbarTitle", activity.categories.get(groupPosition).getId());
                productintent.putExtra("categoryId", activity.categories.get(groupPosition).getName());
                AppState.setCurrentCategory(activity.categories.get(groupPosition));
                activity.startActivity(productintent);
            }
            // Returning false lets the list carry out its default expand or collapse.
            return false;
        }

    }
