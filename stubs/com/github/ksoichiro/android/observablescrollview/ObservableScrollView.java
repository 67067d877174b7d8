package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Stand-in for Android-ObservableScrollView's ObservableScrollView: a ScrollView that tells its
 * callbacks each scroll change, the start of a touch and its end with the way it went.
 */
public class ObservableScrollView extends ScrollView {
    ObservableScrollViewCallbacks callbacks;
    boolean firstScroll;
    boolean dragging;
    int downScrollY;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public int getCurrentScrollY() {
        return getScrollY();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.onScrollChanged(t, firstScroll, dragging);
            firstScroll = false;
        }
    }

    /** Sees every touch, also those a child handles, to tell the callbacks its start and end. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startTouch();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (callbacks != null) {
                int y = getScrollY();
                callbacks.onUpOrCancelMotionEvent(y > downScrollY ? ScrollState.UP
                        : y < downScrollY ? ScrollState.DOWN : ScrollState.STOP);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Records the start of a touch and tells the callbacks. */
    void startTouch() {
        dragging = true;
        firstScroll = true;
        downScrollY = getScrollY();
        if (callbacks != null) {
            callbacks.onDownMotionEvent();
        }
    }
}
