package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Overflow button of the KartRocket product screen: opens its share / view cart menu.
 */
class ProductOverflowClickListener implements View.OnClickListener {

    /**
     * Held only so a click can reach showMenu; set once by the constructor.
     */
    final KartRocketProductDetailsActivity activity;

    ProductOverflowClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu(v);
    }
}
