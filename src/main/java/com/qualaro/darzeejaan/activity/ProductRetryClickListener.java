/*
 * Retry button on the product screen: each click calls reloadProduct, with no connectivity check
 * first.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductRetryClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductRetryClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadProduct();
    }
}
