/*
 * Concrete adapter that shows a list of GroupNode objects as group rows and their ChildNode
 * entries as child rows. It reuses recycled rows through view holders stored in each row's tag.
 * Positions index directly into the groups list and each group's children, and ids are simply
 * those positions. It builds only the row views; the animation behaviour comes from the base
 * class, which calls createChildView and getChildCountForGroup.
 */
package com.qualaro.treeview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class TreeViewAdapter extends AnimatedExpandableListAdapter {
    /**
     * Must be set through setGroups before the list asks for counts, since every lookup
     * dereferences it.
     */
    public List<GroupNode> groups;
    public LayoutInflater inflater;
    private Context context;


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildNode(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupNode(groupPosition);
    }

    public TreeViewAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

    public void setGroups(List<GroupNode> groups) {
        // The list is kept by reference, so later changes to it appear in the next queries, for
        // example after notifyDataSetChanged.
        this.groups = groups;
    }

    public ChildNode getChildNode(int groupPosition, int childPosition) {
        // Positions outside the lists throw IndexOutOfBoundsException.
        return groups.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildNode child = getChildNode(groupPosition, childPosition);
        ChildViewHolder holder;
        // A new row is inflated with the parent's layout params but not attached, and its label
        // view is cached in the tag. A recycled row reads that cache, so convertView must be a row
        // that this method created.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(ResourceLayouts.template_treeview_child, parent, false);
            holder.textView = (TextView) convertView.findViewById(ResourceIds.text_title);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.textView.setText(child.name);

        return convertView;
    }

    @Override
    public int getChildCountForGroup(int groupPosition) {
        // Count the base class uses when no animation is running, and when it fills the
        // placeholder.
        return groups.get(groupPosition).children.size();
    }

    public GroupNode getGroupNode(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupNode group = getGroupNode(groupPosition);
        GroupViewHolder holder;

        // Same view-holder scheme as createChildView, but it caches both the title and the icon.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(ResourceLayouts.template_treeview_parent, parent, false);
            holder.titleView = (TextView) convertView.findViewById(ResourceIds.text_title);
            holder.iconView = (ImageView) convertView.findViewById(ResourceIds.drawer_item_img);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.titleView.setText(group.title);
        holder.iconView.setVisibility(View.VISIBLE);
        // Expanded groups get the minus icon and a bold title, and collapsed groups the plus icon
        // and normal text. This restyles a recycled row in either state.
        if (isExpanded){
            holder.iconView.setImageDrawable(context.getResources()
                    .getDrawable(ResourceDrawables.ic_action_minus));
            holder.titleView.setTypeface(null, Typeface.BOLD);
        }else{
            holder.iconView.setImageDrawable(context.getResources()
                    .getDrawable(ResourceDrawables.ic_action_plus));
            holder.titleView.setTypeface(null, Typeface.NORMAL);
        }
        // Groups without children hide the icon; GroupClickListener treats those groups as leaves.
        if (group.children.size()>0){
            holder.iconView.setVisibility(View.VISIBLE);
        }else{
            holder.iconView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
