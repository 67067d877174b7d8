/*
 * Ends an animated expand by clearing the group's animating flag and refreshing the adapter, so
 * the list replaces the placeholder with the group's real child rows.
 */
package com.qualaro.treeview;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final AnimatedExpandableListAdapter adapter;
    final int groupPosition;
    final ChildViewContainer container;

    ExpandAnimationListener(AnimatedExpandableListAdapter adapter,
                            int groupPosition, ChildViewContainer container) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.container = container;
    }

    @Override
    public void onAnimationStart( Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        adapter.finishGroupAnimation(groupPosition);
        adapter.notifyDataSetChanged();
        // Tag 0 lets a reused container start a new animation.
        container.setTag(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
