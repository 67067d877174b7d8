package com.unnamed.b.atv.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Stand-in for AndroidTreeView (com.github.bmelnychuk:atv). It builds a vertical LinearLayout of
 * the root's children. Each node is a row with a hidden box for its children below it; tapping the
 * row calls the node's listener and, when the node has children, expands or collapses it (the
 * children are built on the first expand).
 */
public class AndroidTreeView {
    final Context context;
    final TreeNode root;
    boolean animated;
    int containerStyle;

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    /** Animates expanding and collapsing when true. */
    public void setDefaultAnimation(boolean animated) {
        this.animated = animated;
    }

    /** Sets the style of the boxes that hold child rows, e.g. their indent. */
    public void setDefaultContainerStyle(int style) {
        containerStyle = style;
    }

    /** Builds and returns the tree's view. */
    public View getView() {
        // AndroidTreeView wraps the tree in a scroll view; this stub returns the bare list, which
        // does not scroll by itself.
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addChildren(list, root);
        return list;
    }

    /** Adds a row (with its hidden child box) for each child of node. */
    void addChildren(LinearLayout box, TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            box.addView(buildNode(child), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Builds the row of node and the box its children go into. */
    @SuppressWarnings("unchecked")
    View buildNode(TreeNode node) {
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        if (animated) {
            wrapper.setLayoutTransition(new LayoutTransition());
        }
        TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
        View row;
        if (holder != null) {
            row = holder.createNodeView(node, node.getValue());
        } else {
            TextView text = new TextView(context);
            text.setText(String.valueOf(node.getValue()));
            row = text;
        }
        wrapper.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout childBox = containerStyle != 0
                ? new LinearLayout(context, null, 0, containerStyle)
                : new LinearLayout(context);
        childBox.setOrientation(LinearLayout.VERTICAL);
        childBox.setVisibility(View.GONE);
        wrapper.addView(childBox, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOnClickListener(new NodeClickListener(this, node, childBox));
        return wrapper;
    }

    /** Expands node if collapsed and collapses it if expanded; leaves do nothing. */
    void toggle(TreeNode node, LinearLayout childBox) {
        if (node.getChildren().isEmpty()) {
            return;
        }
        boolean expand = !node.isExpanded();
        node.setExpanded(expand);
        if (expand && childBox.getChildCount() == 0) {
            addChildren(childBox, node);
        }
        childBox.setVisibility(expand ? View.VISIBLE : View.GONE);
        if (node.getViewHolder() != null) {
            node.getViewHolder().toggle(expand);
        }
    }
}
