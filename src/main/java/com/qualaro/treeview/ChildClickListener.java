/*
 * Forwards every child click, with its group and child position, to the list's ItemClickListener.
 */
package com.qualaro.treeview;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final AnimatedExpandableListView view;


    ChildClickListener(AnimatedExpandableListView view) {
        this.view = view;
    }
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view,
                                int groupPosition, int childPosition, long id) {
        this.view.itemClickListener.onChildItemClick(view, groupPosition, childPosition);
        // Returning true tells the list the click has been consumed.
        return true;
    }
}
