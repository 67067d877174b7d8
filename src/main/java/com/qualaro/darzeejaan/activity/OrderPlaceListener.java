/*
 * Confirms an order from the user details dialog: it closes the dialog, attaches the chosen order
 * details to the listing held in AppState, and opens the order summary screen.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

import com.qualaro.model.AppState;
import com.qualaro.model.ProductDetails;

class OrderPlaceListener implements View.OnClickListener {
    final UserDetailsActivity activity;
    final app.ui.dialog.AlertDialogBuilder dialog;
    final ProductDetails order;

    OrderPlaceListener(UserDetailsActivity activity, app.ui.dialog.AlertDialogBuilder dialog, ProductDetails order) {
        this.activity = activity;
        this.dialog = dialog;

        this.order = order;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // Needs a current listing already in AppState; the cart checkout sets one before it opens
        // the user details screen.
        AppState.getCurrentListing().setDetails(order);

        Intent intent = new Intent(activity, OrderSummaryActivity.class);

        activity.startActivity(intent);

    }

}
