/*
 * Dismisses the search results dialog before opening the cart screen, so the dialog does not stay
 * open over the results when the user comes back.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class CartButtonListener implements View.OnClickListener {
    final app.ui.dialog.AlertDialogBuilder dialog;
    final SearchResultsActivity activity;

    CartButtonListener(SearchResultsActivity activity, app.ui.dialog.AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent cartIntent = new Intent(activity, CartActivity.class);
        cartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(cartIntent);
    }
}
