package com.qualaro.treeview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qualaro.customviews.FontTextView;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Builds group rows and restyles them on expand. icon and titleView refer to the most recently
 * built row, so toggle(boolean) affects only that row.
 */
public class GroupItemAdapter extends TreeNode.BaseNodeViewHolder<GroupItem>{
        ImageView icon;
        FontTextView titleView;

        public GroupItemAdapter(Context context) {
                super(context);

        }

        /**
         * Set view of group item and initialize elements of views
         * @param node tree node of the group item
         * @param item GroupItem
         * @return View of group item
         */
        @Override
        public View createNodeView(TreeNode node, GroupItem item) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View v = inflater.inflate(ResourceLayouts.template_treeview_parent, null, false);
                titleView = (FontTextView) v.findViewById(ResourceIds.text_title);
                icon = (ImageView)v.findViewById(ResourceIds.drawer_item_img);
                titleView.setText(item.name);
                // The icon is hidden when the node has no children.
                if(node.getChildren().size() == 0){
                        icon.setVisibility(View.GONE);
                }
                return v;
        }

        /**
         * Updates the icon and title style for the expanded state
         * @param expanded
         */
        @Override
        public void toggle(boolean expanded) {
                // A row must have been built first, since icon and titleView are null before that.
                icon.setImageDrawable(context.getResources().getDrawable(expanded? ResourceDrawables.ic_action_minus
                        : ResourceDrawables.ic_action_plus));
                titleView.setTypeface(null, expanded ? Typeface.BOLD : Typeface.NORMAL);
        }
}
