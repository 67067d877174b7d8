/*
 * Dialog button that dismisses the product dialog and then starts CartActivity. The dismissal
 * comes first, so the dialog is already closed when the cart launches. The product activity itself
 * is not finished here.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class ProductDialogOpenCartListener implements View.OnClickListener {
    final ProductDetailsActivity activity;
    final app.ui.dialog.AlertDialogBuilder dialog;

    ProductDialogOpenCartListener(ProductDetailsActivity activity, app.ui.dialog.AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        final Intent cartIntent = new Intent(activity, CartActivity.class);
        cartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(cartIntent);
    }
}
