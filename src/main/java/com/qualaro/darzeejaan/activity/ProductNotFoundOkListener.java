/*
 * After a failed product load, the dialog's Ok button closes the dialog and then leaves the
 * details screen through the activity's back handling.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

class ProductNotFoundOkListener implements View.OnClickListener {

    final ProductLoadTask task;
    final AlertDialogBuilder dialog;

    ProductNotFoundOkListener(ProductLoadTask task, AlertDialogBuilder dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.activity.onBackPressed();
    }
}
