package com.qualaro.treeview;

import android.view.View;

/*
 * Group and child click listener
 */
public interface ItemClickListener {
    /**
     * Called for groups that have no children.
     */
    void onGroupItemClick(View v, int groupPosition);
    /**
     * Called for every child click.
     */
    void onChildItemClick(View v, int groupPosition, int childPosition);
}
