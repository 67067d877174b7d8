/*
 * Close button of a splash dialog: it dismisses the dialog and then finishes the splash activity,
 * so the dialog's window is gone before its activity ends.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class SplashCloseListener implements View.OnClickListener {
    final app.ui.dialog.AlertDialogBuilder dialog;
    final SplashScreenActivity activity;

    SplashCloseListener(SplashScreenActivity activity, app.ui.dialog.AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
