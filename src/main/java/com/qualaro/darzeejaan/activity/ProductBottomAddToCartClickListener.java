/*
 * Click handler for the bottom add-to-cart control; like the other add-to-cart listener, it calls
 * addToCart only after validateOptions returns true.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductBottomAddToCartClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductBottomAddToCartClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateOptions()) {
            activity.addToCart();
        }
    }
}
