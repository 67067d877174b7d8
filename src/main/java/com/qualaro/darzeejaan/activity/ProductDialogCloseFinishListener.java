/*
 * Close handler for a product dialog: it dismisses the dialog first and then finishes
 * ProductDetailsActivity, so the product screen closes instead of staying underneath.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductDialogCloseFinishListener implements View.OnClickListener {
    final ProductDetailsActivity activity;
    final app.ui.dialog.AlertDialogBuilder dialog;

    ProductDialogCloseFinishListener(ProductDetailsActivity activity, app.ui.dialog.AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
