/*
 * Scroll callbacks for the product page's observable scroll view: every scroll change asks the
 * activity to reposition its header and ignores the values passed in. Down, up and cancel events
 * do nothing.
 */
package com.qualaro.darzeejaan.activity;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

class ProductDetailsScrollListener implements ObservableScrollViewCallbacks {
    final ProductDetailsActivity activity;

    ProductDetailsScrollListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        activity.updateHeaderPosition();
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }
}
