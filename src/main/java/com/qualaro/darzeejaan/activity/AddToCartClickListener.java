/*
 * Handles the add-to-cart button. A tap does something only after the product has loaded and the
 * activity accepts the chosen options; then the activity adds the item to the cart.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class AddToCartClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;

    AddToCartClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.productLoaded) {
            if (activity.isOptionSelectionValid())
                activity.addToCart();
        }
    }
}
