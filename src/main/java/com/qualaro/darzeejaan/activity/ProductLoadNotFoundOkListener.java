/*
 * Ok handler for ProductLoadCallback's not-found alert: it dismisses that alert and then runs the
 * activity's back handling.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductLoadNotFoundOkListener implements View.OnClickListener {
    final ProductLoadCallback owner;
    final app.ui.dialog.AlertDialogBuilder dialog;

    ProductLoadNotFoundOkListener(ProductLoadCallback owner, app.ui.dialog.AlertDialogBuilder dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.activity.onBackPressed();
    }
}
