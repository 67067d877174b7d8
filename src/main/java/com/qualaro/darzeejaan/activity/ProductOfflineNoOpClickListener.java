/*
 * Click listener for the offline state whose onClick is empty, so taps on the view have no effect.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductOfflineNoOpClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductOfflineNoOpClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
