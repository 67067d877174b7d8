/*
 * Runs whenever a product dialog is dismissed, whatever the cause: it clears the activity's
 * dialogOpen flag and shows the overlay view.
 */
package com.qualaro.darzeejaan.activity;

import android.content.DialogInterface;
import android.view.View;

class ProductDialogDismissListener implements DialogInterface.OnDismissListener {
    final ProductDetailsActivity activity;

    ProductDialogDismissListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.dialogOpen = false;
        activity.overlayView.setVisibility(View.VISIBLE);
    }
}
