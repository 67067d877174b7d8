/*
 * Slider selection handler for the home screen. The chosen variant arrives directly rather than by
 * index. It is logged to analytics with material, brand and name, then passed to handleLinkClick
 * with the source label "Slider".
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.customviewpager.ItemSelectionListener;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.model.ProductVariant2;

class HomeSliderClickListener implements ItemSelectionListener {
    final HomeActivity activity;
    HomeSliderClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ProductVariant2 product) {
        AnalyticsTracker.trackSliderClick(product.getMaterial(), product.getBrand(), product.getName());
        activity.handleLinkClick(product, "Slider");
    }
}
