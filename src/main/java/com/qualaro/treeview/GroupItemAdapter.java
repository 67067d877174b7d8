package com.qualaro.treeview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.c.a.a.b.a_2;
import com.c.a.a.b.b_2;
import com.qualaro.customviews.FontTextView;

/**
 * Builds group rows and restyles them on expand. icon and titleView refer to the most recently
 * built row, so a(boolean) affects only that row.
 */
public class GroupItemAdapter extends b_2<GroupItem>{
        ImageView icon;
        FontTextView titleView;

        public GroupItemAdapter(Context context) {
                super(context);

        }

        /**
         * Set view of group item and initialize elements of views
         * @param childPosition tree node of the group item
         * @param item GroupItem
         * @return View of group item
         */
        @Override
        public View a(a_2 childPosition, GroupItem item) {
                LayoutInflater inflater = LayoutInflater.from(d);
                View v = inflater.inflate(ResourceLayouts.template_treeview_parent, null, false);
                titleView = (FontTextView) v.findViewById(ResourceIds.text_title);
                icon = (ImageView)v.findViewById(ResourceIds.drawer_item_img);
                titleView.setText(item.name);
                // The icon is hidden when childPosition.b() is empty.
                if(childPosition.b().size() == 0){
                        icon.setVisibility(View.GONE);
                }
                return v;
        }

        /**
         * Updates the icon and title style for the expanded state
         * @param expanded
         */
        @Override
        public void a(boolean expanded) {
                // A row must have been built first, since icon and titleView are null before that.
                icon.setImageDrawable(d.getResources().getDrawable(expanded? ResourceDrawables.ic_action_minus
                        : ResourceDrawables.ic_action_plus));
                titleView.setTypeface(null, expanded ? Typeface.BOLD : Typeface.NORMAL);
        }
}
