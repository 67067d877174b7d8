/*
 * Dialog button handler on the home screen. It dismisses the dialog first, then starts the cart
 * screen from the home activity using an intent whose launch flags are set here.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

class HomeCartDismissClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final AlertDialogBuilder dialog;
    HomeCartDismissClickListener(HomeActivity activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent i = new Intent(activity, CartActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
