/*
 * Copies each newly selected page into the slider's currentPage, so the next timer tick resumes
 * from there, and moves the dot highlight to that page.
 */
package com.qualaro.customviewpager;

import android.support.v4.view.ViewPager;

// Keeps the indicator in sync with the selected page.
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final CustomSliderView slider;

    PageChangeListener(CustomSliderView slider) {
        this.slider = slider;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // not used
    }

    @Override
    public void onPageSelected(int position) {
        slider.currentPage = position;
        slider.indicatorAdapter.setSelectedPosition(slider.currentPage);
        // Needed because setSelectedPosition alone does not redraw the dots.
        slider.indicatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not used
    }
}
