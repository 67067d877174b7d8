package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

/**
 * Implements behaviour for the ok button on the dialog prompting user to go to the cart screen.
 */
class CartDialogOkListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;
    final AlertDialogBuilder dialog;

    CartDialogOkListener(KartRocketProductDetailsActivity activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismisses the prompt before leaving this screen, then opens CartActivity from this activity.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, CartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
