/*
 * Checks connectivity and the payment choice before an order is placed from the summary screen.
 * Cash on delivery leads to placeOrder. If no payment option is selected, or the connection is
 * lost, the user sees a message instead.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import com.qualaro.darzeejaan.utils.ViewUtils;

class OrderSummaryPlaceOrderClickListener implements View.OnClickListener {

    final OrderSummaryActivity activity;

    OrderSummaryPlaceOrderClickListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Places the order only when the network is connected and cash on delivery is checked.
        if (ViewUtils.isNetworkConnected(activity)) {
            if (activity.codButton.isChecked()) {
                activity.placeOrder();
            } else if (activity.onlinePaymentButton.isChecked()) {
            } else {
                // Reached only when neither payment option is checked.
                activity.showMessage("Message:", "Kindly select an option before adding to cart");
            }
        } else {
            activity.showMessage("Message:", "Unable to process the order. Kindly make sure you have a working internet connection");
        }
    }
}
