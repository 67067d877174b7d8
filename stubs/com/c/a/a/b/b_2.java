package com.c.a.a.b;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for AndroidTreeView's TreeNode.BaseNodeViewHolder, obfuscated names: builds the row of
 * one node and restyles it when the node is expanded or collapsed.
 */
public abstract class b_2<E> {
    /** The context rows are built with. */
    protected Context d;

    public b_2(Context context) {
        d = context;
    }

    /** Builds the row of node, whose value is value (createNodeView). */
    public abstract View a(a_2 node, E value);

    /** Called with true when the node expands and false when it collapses (toggle). */
    public void a(boolean active) {
    }
}
