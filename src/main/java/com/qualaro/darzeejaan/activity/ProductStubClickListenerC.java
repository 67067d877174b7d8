package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Click listener whose handler does nothing.
 */
class ProductStubClickListenerC implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductStubClickListenerC(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
