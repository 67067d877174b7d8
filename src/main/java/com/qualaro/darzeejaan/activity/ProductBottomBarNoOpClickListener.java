/*
 * onClick is empty; attaching it makes the view clickable, so taps on it are absorbed with no
 * effect.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ProductBottomBarNoOpClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductBottomBarNoOpClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
