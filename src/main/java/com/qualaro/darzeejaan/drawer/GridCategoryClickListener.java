/*
 * Tree node click handler that opens the custom grid screen for the category it was built with,
 * passing that category's title as the page extra.
 */
package com.qualaro.darzeejaan.drawer;

import android.content.Intent;

import com.qualaro.darzeejaan.activity.CustomGridActivity;
import com.qualaro.model.CategoryNode;
import com.unnamed.b.atv.model.TreeNode;

class GridCategoryClickListener implements TreeNode.TreeNodeClickListener {

    final NavigationDrawerFragment fragment;
    final CategoryNode category;

    GridCategoryClickListener(NavigationDrawerFragment fragment,
                              CategoryNode category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(TreeNode node, Object value) {
        Intent intent = new Intent(NavigationDrawerFragment.context,
                CustomGridActivity.class);
        intent.putExtra("page", category.getTitle());
        fragment.startActivity(intent);
    }
}
