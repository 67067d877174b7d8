/*
 * Keeps the image adapter's selected position in step with the product image pager. Each page
 * selection sets the position and calls notifyDataSetChanged so the adapter redraws. Scroll
 * callbacks are ignored.
 */
package com.qualaro.darzeejaan.activity;

import android.support.v4.view.ViewPager;

class ProductImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductDetailsActivity activity;

    ProductImagePageChangeListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.imageAdapter.setSelectedPosition(position);
        activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
