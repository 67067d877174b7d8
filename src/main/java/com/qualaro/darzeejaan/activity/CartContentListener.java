/*
 * Bridges cart list events to CartActivity. A content change replaces the activity's cart list and
 * refreshes its state. A product click opens a details screen chosen by the platform setting. A
 * delete click shows a Yes/No dialog whose buttons go to ConfirmRemoveListener and
 * CancelRemoveListener, and both hold the same dialog so either can dismiss it.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;

import com.qualaro.model.AppPreferences;
import com.qualaro.model.Product2;
import com.qualaro.verticallistmodule.cart.CartListView.OnContentChangeListener;

import java.util.List;

class CartContentListener implements OnContentChangeListener {

    final CartActivity activity;

    CartContentListener(CartActivity activity) { this.activity = activity; }

    @Override
    public void notifyContentChanged(List<Product2> productList) {
        activity.cartItems = productList;
        // Totals are recomputed only when updateEmptyState returns false.
        if (!activity.updateEmptyState())
            activity.updateTotals();
    }

    @Override
    public void viewProductClick(Product2 p) {
        Intent productintent;
        // Opens the KartRocket details screen only when platform is exactly "KartRocket"; a null
        // platform throws here.
        if (AppPreferences.platform.equals("KartRocket"))
            productintent = new Intent(activity, KartRocketProductDetailsActivity.class);
        else
            productintent = new Intent(activity, ProductDetailsActivity.class);
        // The SKU travels under the extra key productId.
        productintent.putExtra("productId", p.getSku());
        activity.startActivity(productintent);
    }

    @Override
    public void deleteProductClick(final Product2 p) {
        // A new dialog is built for each delete click and bound to the product that was clicked.
        final app.ui.dialog.AlertDialogBuilder alertDlg = new app.ui.dialog.AlertDialogBuilder(activity);
        alertDlg.setMessage("You're about to remove \"" + p.getName()
                + "\" from your cart. Are you sure?");
        alertDlg.setTitle("Warning:");

        alertDlg.setPositiveButton("Yes", new ConfirmRemoveListener(this, p, alertDlg));

        alertDlg.setNegativeButton("No", new CancelRemoveListener(this, alertDlg));
        alertDlg.show();
    }

}
