/*
 * Confirms leaving the home screen. The dialog is dismissed before finish() so that it is closed
 * before the activity goes away.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

class HomeExitClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final AlertDialogBuilder dialog;
    HomeExitClickListener(HomeActivity activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
