/*
 * Keeps the image adapter's highlighted position in step with the pager. Each page selection
 * stores the new index in the adapter and then asks the adapter to redraw.
 */
package com.qualaro.darzeejaan.activity;

import android.support.v4.view.ViewPager;

/**
 * Implements behaviour for image page changes
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    final KartRocketProductDetailsActivity activity;

    ImagePageChangeListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.imageAdapter.setSelectedPosition(position);
        // Needed after setSelectedPosition so that views already bound to the old position redraw
        // with the new selection.
        activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
