/*
 * Builds the view for one child node in a tree-node view by inflating the child row layout and
 * showing the item's name.
 */
package com.qualaro.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.qualaro.customviews.FontTextView;
import com.unnamed.b.atv.model.TreeNode;

public class ChildItemAdapter extends TreeNode.BaseNodeViewHolder<ChildItem> {


    public ChildItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, ChildItem item) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so root layout attributes that need a parent
        // are not applied.
        View view  = inflater.inflate(ResourceLayouts.template_treeview_child, null, false);
        FontTextView tv = (FontTextView)view.findViewById(ResourceIds.text_title);
        tv.setText(item.name);
        return view;
    }

    /**
     * Child rows have no expanded state, so toggling does nothing.
     */
    @Override
    public void toggle(boolean expanded) {

    }
}
