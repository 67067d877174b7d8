/*
 * Finishes an animated collapse once the placeholder has shrunk. It clears the group's animating
 * flag, performs the real collapse on the list, and refreshes the adapter.
 */
package com.qualaro.treeview;

import android.view.animation.Animation;
import android.widget.ExpandableListView;

class CollapseAnimationListener implements Animation.AnimationListener {
    final AnimatedExpandableListAdapter adapter;
    final int groupPosition;
    final ExpandableListView listView;
    final GroupInfo groupInfo;
    final ChildViewContainer container;

    CollapseAnimationListener(AnimatedExpandableListAdapter adapter,
                              int groupPosition, ExpandableListView listView, GroupInfo groupInfo,
                              ChildViewContainer container) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.listView = listView;
        this.groupInfo = groupInfo;
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {}
    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag has to drop before the refresh, so the list asks for the real child count and
        // view types instead of the placeholder.
        adapter.finishGroupAnimation(groupPosition);
        listView.collapseGroup(groupPosition);
        adapter.notifyDataSetChanged();
        // Clearing savedHeight and the tag makes the next animation measure afresh and lets a
        // reused container start a new animation.
        groupInfo.savedHeight = -1;
        container.setTag(0);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
