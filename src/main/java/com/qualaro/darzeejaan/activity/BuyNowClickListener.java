/*
 * Starts the buy-now flow from a tap. This happens only after the product load has finished and
 * the activity reports a valid option selection; otherwise the tap is ignored.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Implements behaviour for the 'buy now' button.
 */
class BuyNowClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;

    BuyNowClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.productLoaded) {
            if (activity.isOptionSelectionValid())
                activity.buyNow();
        }
    }
}
