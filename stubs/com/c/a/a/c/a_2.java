package com.c.a.a.c;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c.a.a.b.b_2;

/**
 * Stand-in for AndroidTreeView (com.github.bmelnychuk:atv), obfuscated names. It builds a
 * vertical LinearLayout of the root's children. Each node is a row with a hidden box for its
 * children below it; tapping the row calls the node's listener and, when the node has children,
 * expands or collapses it (the children are built on the first expand).
 */
public class a_2 {
    final Context context;
    final com.c.a.a.b.a_2 root;
    boolean animated;
    int containerStyle;

    public a_2(Context context, com.c.a.a.b.a_2 root) {
        this.context = context;
        this.root = root;
    }

    /** Animates expanding and collapsing when true (setDefaultAnimation). */
    public void a(boolean animated) {
        this.animated = animated;
    }

    /** Sets the style of the boxes that hold child rows, e.g. their indent (setDefaultContainerStyle). */
    public void a(int style) {
        containerStyle = style;
    }

    /** Builds and returns the tree's view (getView). */
    public View a() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addChildren(list, root);
        return list;
    }

    /** Adds a row (with its hidden child box) for each child of node. */
    void addChildren(LinearLayout box, com.c.a.a.b.a_2 node) {
        for (com.c.a.a.b.a_2 child : node.b()) {
            box.addView(buildNode(child), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Builds the row of node and the box its children go into. */
    @SuppressWarnings("unchecked")
    View buildNode(com.c.a.a.b.a_2 node) {
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        if (animated) {
            wrapper.setLayoutTransition(new LayoutTransition());
        }
        b_2 holder = node.getViewHolder();
        View row;
        if (holder != null) {
            row = holder.a(node, node.getValue());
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
    void toggle(com.c.a.a.b.a_2 node, LinearLayout childBox) {
        if (node.b().isEmpty()) {
            return;
        }
        boolean expand = !node.isExpanded();
        node.setExpanded(expand);
        if (expand && childBox.getChildCount() == 0) {
            addChildren(childBox, node);
        }
        childBox.setVisibility(expand ? View.VISIBLE : View.GONE);
        if (node.getViewHolder() != null) {
            node.getViewHolder().a(expand);
        }
    }
}
