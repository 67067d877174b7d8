package com.c.a.a.c;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Part of the AndroidTreeView stand-in: a tap on a node's row calls the node's listener, then
 * expands or collapses the node.
 */
class NodeClickListener implements View.OnClickListener {
    final a_2 treeView;
    final com.c.a.a.b.a_2 node;
    final LinearLayout childBox;

    NodeClickListener(a_2 treeView, com.c.a.a.b.a_2 node, LinearLayout childBox) {
        this.treeView = treeView;
        this.node = node;
        this.childBox = childBox;
    }

    @Override
    public void onClick(View v) {
        if (node.getClickListener() != null) {
            node.getClickListener().a(node, node.getValue());
        }
        treeView.toggle(node, childBox);
    }
}
