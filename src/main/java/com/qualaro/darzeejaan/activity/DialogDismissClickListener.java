/*
 * Button listener that only dismisses the dialog it was given when it was built. It leaves the
 * activity and any navigation untouched.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

class DialogDismissClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;
    final AlertDialogBuilder dialog;

    DialogDismissClickListener(KartRocketProductDetailsActivity activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
