package com.c.a.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidTreeView's TreeNode (com.github.bmelnychuk:atv), obfuscated names. A node
 * holds a value, its children, the view holder that draws it and an optional click listener.
 */
public class a_2 {
    private final Object value;
    private final List<a_2> children = new ArrayList<a_2>();
    private b_2 viewHolder;
    private c_2 clickListener;
    private boolean expanded;

    public a_2(Object value) {
        this.value = value;
    }

    /** Returns a new root node; the tree view shows its children, not the root itself. */
    public static a_2 a() {
        return new a_2(null);
    }

    /** Sets the view holder that draws this node. */
    public a_2 a(b_2 holder) {
        viewHolder = holder;
        return this;
    }

    /** Adds a child node. */
    public a_2 a(a_2 child) {
        children.add(child);
        return this;
    }

    /** Sets the listener called when the node is tapped. */
    public a_2 a(c_2 listener) {
        clickListener = listener;
        return this;
    }

    /** Returns the children. */
    public List<a_2> b() {
        return children;
    }

    public Object getValue() {
        return value;
    }

    public b_2 getViewHolder() {
        return viewHolder;
    }

    public c_2 getClickListener() {
        return clickListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
