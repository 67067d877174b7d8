package com.unnamed.b.atv.view;

import android.view.View;
import android.widget.LinearLayout;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Part of the AndroidTreeView stand-in: a tap on a node's row calls the node's listener, then
 * expands or collapses the node.
 */
class NodeClickListener implements View.OnClickListener {
    final AndroidTreeView treeView;
    final TreeNode node;
    final LinearLayout childBox;

    NodeClickListener(AndroidTreeView treeView, TreeNode node, LinearLayout childBox) {
        this.treeView = treeView;
        this.node = node;
        this.childBox = childBox;
    }

    @Override
    public void onClick(View v) {
        if (node.getClickListener() != null) {
            node.getClickListener().onClick(node, node.getValue());
        }
        treeView.toggle(node, childBox);
    }
}
