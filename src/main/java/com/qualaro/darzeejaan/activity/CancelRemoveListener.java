package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Handler for "No" on the remove dialog; the cart is left unchanged.
 */
class CancelRemoveListener implements View.OnClickListener {

    final CartContentListener parent;
    final app.ui.dialog.AlertDialogBuilder dialog;

    CancelRemoveListener(CartContentListener p, app.ui.dialog.AlertDialogBuilder b) { parent = p; dialog = b; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
