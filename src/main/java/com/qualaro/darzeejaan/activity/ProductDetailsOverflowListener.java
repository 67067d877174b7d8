package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Overflow button of the generic product screen: opens its share app / view cart menu.
 */
class ProductDetailsOverflowListener implements View.OnClickListener {

    /**
     * Held only so a click can reach showMenu; set once by the constructor.
     */
    final ProductDetailsActivity activity;

    ProductDetailsOverflowListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu(v);
    }
}
