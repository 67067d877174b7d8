/*
 * Handles taps on the home category grid. It logs the tapped variant's material, brand and name to
 * analytics, then hands the variant to handleLinkClick with the source label "Category Grid".
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.model.ProductVariant2;
import com.qualaro.verticallistmodule.category_grid.CategoryGridView;

import java.util.List;

class HomeCategoryGridClickListener implements CategoryGridView.OnItemClickedListener {
    final HomeActivity activity;
    final List items;
    HomeCategoryGridClickListener(HomeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClicked(int position) {
        // The grid reports only a position, which must index the raw items list; each element is
        // cast to ProductVariant2.
        ProductVariant2 variant = (ProductVariant2) items.get(position);
        AnalyticsTracker.trackGridClick(variant.getMaterial(), variant.getBrand(), variant.getName());
        activity.handleLinkClick((ProductVariant2) items.get(position), "Category Grid");
    }
}
