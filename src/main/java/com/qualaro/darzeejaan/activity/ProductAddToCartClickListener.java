/*
 * Add-to-cart click handler for the product screen: addToCart runs only when validateOptions
 * returns true, otherwise the click does nothing.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductAddToCartClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductAddToCartClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateOptions()) {
            activity.addToCart();
        }
    }
}
