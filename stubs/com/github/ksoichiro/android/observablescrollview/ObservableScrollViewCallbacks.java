package com.github.ksoichiro.android.observablescrollview;

/**
 * Stand-in for Android-ObservableScrollView's ObservableScrollViewCallbacks: told about the scroll
 * position and the touches of an ObservableScrollView.
 */
public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
