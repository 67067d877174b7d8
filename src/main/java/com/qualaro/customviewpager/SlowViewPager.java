package com.qualaro.customviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.lang.reflect.Field;

/**
 * Image slider pager whose page changes scroll at the fixed pace of SlowScroller.
 */
public class SlowViewPager extends ViewPager {

    public SlowViewPager(Context context) {
        super(context);
        installScroller(context);
    }

    public SlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller(context);
    }

    /**
     * Puts a SlowScroller in place of the pager's own scroller (the field scroller). A pager
     * without that field keeps its own pace.
     */
    private void installScroller(Context context) {
        try {
            // The field is private, so setAccessible must run before set, or set throws
            // IllegalAccessException.
            Field scroller = ViewPager.class.getDeclaredField("scroller");
            scroller.setAccessible(true);
            scroller.set(this, new SlowScroller(this, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
