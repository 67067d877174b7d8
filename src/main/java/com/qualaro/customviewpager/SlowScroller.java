/*
 * Scroller with a decelerating curve that makes every startScroll take 300 ms, whatever duration
 * the caller asks for, so each page change takes the same time.
 */
package com.qualaro.customviewpager;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class SlowScroller extends Scroller {

    final SlowViewPager pager;

    public SlowScroller(SlowViewPager pager, Context context) {
        super(context, new DecelerateInterpolator());
        this.pager = pager;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore caller's duration and use a custom value
        super.startScroll(startX, startY, dx, dy, 300);
    }
}
