package com.qualaro.customviewpager;

import com.qualaro.darzeejaan.R;

/**
 * Indicator dot drawables of the slider: the current page's dot and the others.
 */
public final class SliderDrawableIds {
    /**
     * Shown for the dot of the page in view; pv_indicator_unselected marks every other page.
     */
    public static final int pv_indicator_selected = R.drawable.pv_indicator_selected;
    public static final int pv_indicator_unselected = R.drawable.pv_indicator_unselected;
}
