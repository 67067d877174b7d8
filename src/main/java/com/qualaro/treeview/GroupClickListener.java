/*
 * Handles group clicks. A category with children toggles open or closed with animation, closing
 * the previously opened group first, and the list is then resized. A category without children is
 * reported to the list's ItemClickListener as a group click.
 */
package com.qualaro.treeview;

import android.view.View;
import android.widget.ExpandableListView;

import com.qualaro.model.CategoryNode;

import java.util.List;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final AnimatedExpandableListView view;

    /**
     * Category list looked up by group position, so it must follow the adapter's group order.
     */
    final List list;
    /**
     * Position of the group this listener last expanded, or -1 before any. It is not reset when
     * that group is later collapsed by a click.
     */
    int lastExpandedGroup;
    final TreeViewAdapter adapter;

    GroupClickListener(AnimatedExpandableListView view, List list,
                       TreeViewAdapter adapter) {
        this.view = view;
        this.list = list;
        this.adapter=adapter;
        lastExpandedGroup = -1;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view,
                                int groupPosition, long id) {
        if(((CategoryNode)list.get(groupPosition)).getChildren().size()>0){
            if (this.view.isGroupExpanded(groupPosition)) {
                this.view.collapseGroupAnimated(groupPosition);
                AnimatedExpandableListView.setListViewHeight(this.view, -1);
            } else {
                if (lastExpandedGroup != -1) {
                    this.view.collapseGroupAnimated(lastExpandedGroup);
                }
                this.view.expandGroupAnimated(groupPosition);
                AnimatedExpandableListView.setListViewHeight(this.view, groupPosition);
                lastExpandedGroup = groupPosition;
            }
            adapter.notifyDataSetChanged();
        } else {
            this.view.itemClickListener.onGroupItemClick(view, groupPosition);
        }
        // Always consumes the click, so the list never runs its own expand or collapse.
        return true;
    }
}
