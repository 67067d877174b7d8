package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

/**
 * Dialog callback whose onDone does nothing.
 */
class ProductDialogCallbackB implements DialogCallback {
    final ProductDetailsActivity activity;

    ProductDialogCallbackB(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {

    }
}
