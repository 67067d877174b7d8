package com.qualaro.customviewpager;

import com.qualaro.darzeejaan.R;

/**
 * Layouts of the image slider: the slider itself, one indicator dot and one page.
 */
public final class SliderLayoutIds {
    /**
     * Each constant holds the same id as its R.layout entry.
     */
    public static final int layout_custom_slider = R.layout.layout_custom_slider;
    public static final int template_viewpager_indicator_circle = R.layout.template_viewpager_indicator_circle;
    public static final int template_featured_slider = R.layout.template_featured_slider;
}
