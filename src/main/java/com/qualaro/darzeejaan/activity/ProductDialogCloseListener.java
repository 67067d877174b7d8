/*
 * Close handler for a product dialog that only dismisses it; unlike the finishing variant,
 * ProductDetailsActivity stays open.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductDialogCloseListener implements View.OnClickListener {
    final ProductDetailsActivity activity;
    final app.ui.dialog.AlertDialogBuilder dialog;

    ProductDialogCloseListener(ProductDetailsActivity activity, app.ui.dialog.AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
