package com.qualaro.footer;

import com.qualaro.darzeejaan.R;

/**
 * Layout of the footer view.
 */
public final class LayoutIds {
    /**
     * Copies R.layout.template_addon_footer; the layout file must keep this name.
     */
    public static final int template_addon_footer = R.layout.template_addon_footer;
}
