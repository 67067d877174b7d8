package com.qualaro.darzeejaan.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pages: a pinch inside a page can make the pager's touch handling throw
 * IllegalArgumentException, which is swallowed here, and a locked pager does not page at all.
 */
public class HackyViewPager extends ViewPager {

    boolean locked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the touch from the pages unless locked; a failure of the pager is ignored.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A locked pager never intercepts, so every touch goes to the page, such as a pinch zoom.
        if (locked) {
            return false;
        }
        try {
            // Returning false after the exception leaves the gesture with the page.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Pages by touch unless locked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked also turns down the rest of this gesture.
        return !locked && super.onTouchEvent(ev);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
