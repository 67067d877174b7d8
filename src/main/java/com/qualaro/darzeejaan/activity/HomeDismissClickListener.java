/*
 * Dialog button handler on the home screen that only dismisses its dialog. The activity stays
 * open, unlike the exit handler, which also finishes it.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

class HomeDismissClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final AlertDialogBuilder dialog;
    HomeDismissClickListener(HomeActivity activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
