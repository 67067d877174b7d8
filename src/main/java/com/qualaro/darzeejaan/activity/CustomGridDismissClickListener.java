/*
 * Click handler tied to one dialog on the custom grid screen; a click dismisses that dialog and
 * does nothing else.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

class CustomGridDismissClickListener implements View.OnClickListener {
    final CustomGridActivity activity;
    final AlertDialogBuilder dialog;
    CustomGridDismissClickListener(CustomGridActivity activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
