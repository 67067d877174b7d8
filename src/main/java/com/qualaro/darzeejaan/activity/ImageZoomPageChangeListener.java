/*
 * Page-change listener for the zoom pager whose three callbacks are all empty, so scrolling and
 * selecting pages do no extra work in the activity.
 */
package com.qualaro.darzeejaan.activity;

import android.support.v4.view.ViewPager;

class ImageZoomPageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageZoomActivity activity;
    ImageZoomPageChangeListener(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
