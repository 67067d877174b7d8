/*
 * Passes grid taps on to the custom grid activity. The tapped position indexes the list given at
 * construction, and that variant goes to handleItemClick. The list must line up with the grid's
 * items, or get throws for an out-of-range position.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.model.ProductVariant2;
import com.qualaro.verticallistmodule.category_grid.CategoryGridView;

import java.util.List;

class CustomGridItemClickListener implements CategoryGridView.OnItemClickedListener {
    final CustomGridActivity activity;
    final List<ProductVariant2> items;
    CustomGridItemClickListener(CustomGridActivity activity, List<ProductVariant2> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClicked(int position) {
        activity.handleItemClick(items.get(position));
    }
}
