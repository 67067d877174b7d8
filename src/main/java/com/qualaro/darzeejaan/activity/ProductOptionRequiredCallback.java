/*
 * Dialog callback that holds the product activity; onDone has an empty body, so completion
 * triggers nothing more.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

class ProductOptionRequiredCallback implements DialogCallback {
    final ProductDetailsActivity activity;

    ProductOptionRequiredCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {

    }
}
