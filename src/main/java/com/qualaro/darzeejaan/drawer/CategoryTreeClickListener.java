package com.qualaro.darzeejaan.drawer;

import android.content.Intent;

import com.qualaro.darzeejaan.activity.CategoryTreeActivity;
import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Tree-node handler for a parent category that neither expands in the drawer nor opens a grid:
 * opens the category tree screen on its children.
 */
class CategoryTreeClickListener implements TreeNode.TreeNodeClickListener {

    final NavigationDrawerFragment fragment;
    final CategoryNode category;

    CategoryTreeClickListener(NavigationDrawerFragment fragment,
                              CategoryNode category) {
        this.fragment = fragment;
        this.category = category;
    }

    /** Starts the tree screen with the category's place among the top-level categories. */
    @Override
    public void onClick(TreeNode node, Object value) {
        // The intent is built with the fragment's static context but started through the fragment.
        Intent intent = new Intent(NavigationDrawerFragment.context,
                CategoryTreeActivity.class);
        // indexOf gives -1 when the category is not in AppState's top-level list.
        intent.putExtra("position", AppState.getCategories().indexOf(category));
        // The categoryName extra carries getId(), not a display name.
        intent.putExtra("categoryName", category.getId());
        fragment.startActivity(intent);
    }
}
