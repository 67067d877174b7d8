/*
 * Applies a choice from the sort dialog and restarts the listing from the first page. The checked
 * button maps to a sort key, with a leading minus for descending; for example, the
 * price-descending button gives "-salePrice". Paging state and the shown products are then reset,
 * the shimmer replaces the grid, and the dialog closes before loading.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.qualaro.darzeejaan.R;

class SortRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SortDialogClickListener owner;
    final app.ui.dialog.AlertDialogBuilder dialog;

    SortRadioCheckedListener(SortDialogClickListener owner, app.ui.dialog.AlertDialogBuilder dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id leaves sortOrder unchanged, but the reset and reload below still run.
        if (group.getCheckedRadioButtonId() == R.id.name_asc_radiobutton)
            owner.activity.sortOrder = "name";
        else if (group.getCheckedRadioButtonId() == R.id.name_desc_radiobutton)
            owner.activity.sortOrder = "-name";
        else if (group.getCheckedRadioButtonId() == R.id.price_asc_radiobutton)
            owner.activity.sortOrder = "salePrice";
        else if (group.getCheckedRadioButtonId() == R.id.price_desc_radiobutton)
            owner.activity.sortOrder = "-salePrice";
        else if (group.getCheckedRadioButtonId() == R.id.best_selling_radiobutton)
            owner.activity.sortOrder = "bestSelling";
        // Paging restarts at 1, and the old products are cleared so the new results are not
        // appended to them.
        owner.activity.page = 1;
        owner.activity.endReached = false;
        owner.activity.displayedProducts.clear();
        owner.activity.productGrid.setVisibility(View.GONE);
        owner.activity.shimmerContainer.setVisibility(View.VISIBLE);

        dialog.dismiss();
        // Reloads by the category or keyword the screen was started with, from a link or extras.
        owner.activity.loadProducts();
    }
}
