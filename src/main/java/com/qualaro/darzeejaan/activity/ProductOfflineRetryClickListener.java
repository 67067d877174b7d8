/*
 * Retry button on the offline view: each click calls reloadProduct on the activity, with no
 * connectivity check first.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductOfflineRetryClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductOfflineRetryClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadProduct();
    }
}
