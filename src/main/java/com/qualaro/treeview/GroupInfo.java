package com.qualaro.treeview;

/**
 * Animation state for one group, held by the adapter per group position.
 */
class GroupInfo {
    /**
     * Child position at which the animation container starts.
     */
    int visibleChildCount;

    boolean isAnimating = false;
    boolean isExpanding = false;
    /**
     * -1 means no height is saved.
     */
    int savedHeight = -1;
}
