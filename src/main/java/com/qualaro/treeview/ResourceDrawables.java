package com.qualaro.treeview;

import com.qualaro.darzeejaan.R;

/**
 * Icons of a parent row in the category tree: minus when expanded, plus when collapsed.
 */
public final class ResourceDrawables {
    /**
     * Copies of the drawable ids; the drawables must keep these names.
     */
    public static final int ic_action_minus = R.drawable.ic_action_minus;
    public static final int ic_action_plus = R.drawable.ic_action_plus;
}
