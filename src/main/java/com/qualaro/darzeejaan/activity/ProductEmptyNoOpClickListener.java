/*
 * Click listener with an empty onClick; attaching it makes the view clickable, so taps on it do
 * nothing.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductEmptyNoOpClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductEmptyNoOpClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
