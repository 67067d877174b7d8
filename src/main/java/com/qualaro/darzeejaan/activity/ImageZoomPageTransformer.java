/*
 * Shrinks zoom pager pages as they slide away from the centre.
 */
package com.qualaro.darzeejaan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class ImageZoomPageTransformer implements ViewPager.PageTransformer {
    final ImageZoomActivity activity;
    ImageZoomPageTransformer(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        // Scale is 0.75 + |(|position| - 1)| / 4. A centred page (0) gives 1.0, a half-off page
        // (0.5) gives 0.875, and a page one away (±1) gives 0.75.
        float diff = Math.abs(Math.abs(position) - 1.0F);
        page.setScaleX(0.75F + diff / 4.0F);
        page.setScaleY(0.75F + diff / 4.0F);
    }
}
