/*
 * Dialog callback that holds the product activity; its onDone is empty, so closing the alert
 * triggers nothing further.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

class ProductOutOfStockCallback implements DialogCallback {
    final ProductDetailsActivity activity;

    ProductOutOfStockCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {

    }
}
