/*
 * Carries out a confirmed cart removal in this order: the product leaves the activity's in-memory
 * list and the store, the list view is rebound, empty state and totals are refreshed, then the
 * dialog closes.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.model.Product2;

class ConfirmRemoveListener implements View.OnClickListener {

    final CartContentListener parent;
    final Product2 product;
    final app.ui.dialog.AlertDialogBuilder dialog;

    ConfirmRemoveListener(CartContentListener parent, Product2 product, app.ui.dialog.AlertDialogBuilder dialog) {
        this.parent = parent;
        this.product = product;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // List.remove matches by equals; if no element matches, the list is left as it was.
        parent.activity.cartItems.remove(product);
        StoreQueries.removeFromCart(product.getSku(), product.getModel(), parent.activity.store);
        parent.activity.cartListView.setSource(parent.activity.cartItems, R.drawable.ic_placeholder);
        parent.activity.updateEmptyState();
        // Unlike notifyContentChanged, this updates totals whatever updateEmptyState returns.
        parent.activity.updateTotals();
        dialog.dismiss();
    }

}
