package com.unnamed.b.atv.model;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidTreeView's TreeNode (com.github.bmelnychuk:atv). A node holds a value, its
 * children, the view holder that draws it and an optional click listener.
 */
public class TreeNode {
    private final Object value;
    private final List<TreeNode> children = new ArrayList<TreeNode>();
    private BaseNodeViewHolder viewHolder;
    private TreeNodeClickListener clickListener;
    private boolean expanded;

    public TreeNode(Object value) {
        this.value = value;
    }

    /** Returns a new root node; the tree view shows its children, not the root itself. */
    public static TreeNode root() {
        return new TreeNode(null);
    }

    /** Sets the view holder that draws this node. */
    public TreeNode setViewHolder(BaseNodeViewHolder holder) {
        viewHolder = holder;
        return this;
    }

    /** Adds a child node. */
    public TreeNode addChild(TreeNode child) {
        // Unlike AndroidTreeView, whose addChild also gives the child its parent and an id, this
        // stub only appends the child.
        children.add(child);
        return this;
    }

    /** Sets the listener called when the node is tapped. */
    public TreeNode setClickListener(TreeNodeClickListener listener) {
        clickListener = listener;
        return this;
    }

    /** Returns the children. */
    public List<TreeNode> getChildren() {
        return children;
    }

    public Object getValue() {
        return value;
    }

    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    public TreeNodeClickListener getClickListener() {
        return clickListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Stand-in for TreeNode.BaseNodeViewHolder: builds the row of one node and restyles it when
     * the node is expanded or collapsed.
     */
    public abstract static class BaseNodeViewHolder<E> {
        /** The context rows are built with. */
        protected Context context;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        /** Builds the row of node, whose value is value. */
        public abstract View createNodeView(TreeNode node, E value);

        /** Called with true when the node expands and false when it collapses. */
        public void toggle(boolean active) {
        }
    }

    /** Stand-in for TreeNode.TreeNodeClickListener. */
    public interface TreeNodeClickListener {
        /** Called when node, holding value, is tapped. */
        void onClick(TreeNode node, Object value);
    }
}
