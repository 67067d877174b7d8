/*
 * Scales product detail image pages by their offset from the centre, using the same formula as the
 * zoom screen's transformer.
 */
package com.qualaro.darzeejaan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class KartRocketPageTransformer implements ViewPager.PageTransformer {
    final KartRocketProductDetailsActivity activity;
    KartRocketPageTransformer(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        // The minimum is 0.75 at position ±1. Positions 0 and ±2 both give diff 1, so their scale
        // is 1.0.
        float diff = Math.abs(Math.abs(position) - 1.0F);
        page.setScaleX(0.75F + diff / 4.0F);
        page.setScaleY(0.75F + diff / 4.0F);
    }
}
