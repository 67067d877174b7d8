package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

/**
 * Dialog callback whose onDone does nothing.
 */
class ProductDialogCallbackA implements DialogCallback {
    final ProductDetailsActivity activity;

    ProductDialogCallbackA(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {

    }
}
