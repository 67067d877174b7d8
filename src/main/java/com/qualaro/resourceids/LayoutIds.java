package com.qualaro.resourceids;

import com.qualaro.darzeejaan.R;

/**
 * Layout of one product cell in the horizontal product strip.
 */
public final class LayoutIds {
    /**
     * Copies R.layout.template_twowayview; the layout file must keep this name.
     */
    public static final int template_twowayview = R.layout.template_twowayview;
}
