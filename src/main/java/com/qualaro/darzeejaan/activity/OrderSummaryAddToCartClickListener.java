package com.qualaro.darzeejaan.activity;

import android.view.View;

import com.qualaro.darzeejaan.utils.ViewUtils;

class OrderSummaryAddToCartClickListener implements View.OnClickListener {

    final OrderSummaryActivity activity;

    OrderSummaryAddToCartClickListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Adds to cart only when the network is connected and cartOptionOne is checked.
        if (ViewUtils.isNetworkConnected(activity)) {
            if (activity.cartOptionOne.isChecked()) {
                activity.addToCart();
            } else if (activity.cartOptionTwo.isChecked()) {
            } else {
                activity.showMessage("Message:", "Kindly select an option before adding to cart");
            }
        } else {
            activity.showMessage("Message:", "Unable to process the order. Kindly make sure you have a working internet connection");
        }
    }
}
