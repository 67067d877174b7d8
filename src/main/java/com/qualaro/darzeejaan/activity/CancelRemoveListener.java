/*
 * Dismisses the remove-from-cart confirmation dialog when its No button is clicked, leaving the
 * cart as it was.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class CancelRemoveListener implements View.OnClickListener {

    final CartContentListener parent;
    final app.ui.dialog.AlertDialogBuilder dialog;

    CancelRemoveListener(CartContentListener parent, app.ui.dialog.AlertDialogBuilder dialog) { this.parent = parent; this.dialog = dialog; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
