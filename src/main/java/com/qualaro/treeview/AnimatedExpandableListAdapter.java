/*
 * Base adapter that lets an expandable list animate a group opening or closing. It does this by
 * replacing the group's trailing children with one placeholder row whose height is animated.
 * Per-group state lives in GroupInfo records that are created the first time they are looked up.
 * The owning list view flags a group with markGroupExpanding or markGroupCollapsing;
 * getChildrenCount then reports visibleChildCount + 1 rows, and getChildView turns the last of
 * them into a ChildViewContainer that draws the real children. When the animation ends, the
 * listeners call finishGroupAnimation and refresh the list, so the group goes back to its real
 * child count and subclass views.
 */
package com.qualaro.treeview;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

public abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Owning list, set by its setAdapter. Its animation duration is read whenever an animation
     * starts, so getChildView must not reach that point before the adapter has been attached to an
     * AnimatedExpandableListView.
     */
    private AnimatedExpandableListView parentView;
    /**
     * Group state keyed by group position. Entries are never removed, so a group's record,
     * including savedHeight, carries over from one animation to the next.
     */
    private SparseArray<GroupInfo> groupInfos = new SparseArray<GroupInfo>();

    void setParentView(AnimatedExpandableListView parentView) {
        this.parentView = parentView;
    }

    /**
     * Override this to provide custom view types for different children.
     * 
     * @return a value below {@link #getBaseChildTypeCount()}, 0 by default
     */
    public int getChildViewType(int groupPosition, int childPosition) {
        return 0;
    }
    
    public int getBaseChildTypeCount() {
        return 1;
    }

    /**
     * Returns the group's record. On the first request it creates and stores a fresh one (not
     * animating, savedHeight -1), so callers never get null.
     */
    private GroupInfo getGroupInfo(int groupPosition) {
        GroupInfo info = groupInfos.get(groupPosition);
        if (info == null) {
            info = new GroupInfo();
            groupInfos.put(groupPosition, info);
        }
        return info;
    }

    /**
     * Resets the cached height of the expanded {@code groupPosition} to -1, so that
     * recalculating its size is forced (due to e.g. changing content within)
     * @param groupPosition
     */
    public void resetGroupHeight(int groupPosition) {
        getGroupInfo(groupPosition).savedHeight = -1;
    }

    /**
     * Flags the group so that the next layout pass treats positions from visibleChildCount onward
     * as one animated container. The list view passes 0, so the whole group grows out of a single
     * row.
     */
    void markGroupExpanding(int groupPosition, int visibleChildCount) {
        GroupInfo groupInfo = getGroupInfo(groupPosition);
        groupInfo.isAnimating = true;
        groupInfo.visibleChildCount = visibleChildCount;
        groupInfo.isExpanding = true;
    }

    /**
     * Same as markGroupExpanding except that isExpanding is false, which makes getChildView run a
     * shrinking animation that starts from savedHeight.
     */
    final void markGroupCollapsing(int groupPosition, int visibleChildCount) {
        GroupInfo groupInfo = getGroupInfo(groupPosition);
        groupInfo.isAnimating = true;
        groupInfo.visibleChildCount = visibleChildCount;
        groupInfo.isExpanding = false;
    }

    /**
     * Called by both animation listeners when an animation ends. From then on, child counts and
     * view types come from the subclass again.
     */
    final void finishGroupAnimation(int groupPosition) {
        getGroupInfo(groupPosition).isAnimating = false;
    }

    /**
     * Returns 0 while the group is animating, otherwise
     * {@link #getChildViewType(int, int)} + 1.
     * 
     * {@inheritDoc}
     */
    @Override
    public final int getChildType(int groupPosition, int childPosition) {
        GroupInfo groupInfo = getGroupInfo(groupPosition);
        // Type 0 is reserved for the container so the list never recycles a container into a
        // subclass row or the reverse; subclass types are shifted up by one.
        return groupInfo.isAnimating ? 0 : getChildViewType(groupPosition,
                childPosition) + 1;
    }

    /**
     * Override {@link #getBaseChildTypeCount()} instead of this method.
     * 
     * @return the number of view types, &gt;= 1
     */
    @Override
    public final int getChildTypeCount() {
        return 1 + getBaseChildTypeCount();
    }

    /**
     * Fallback params for child views that come back without any. The call site casts the result
     * to AbsListView.LayoutParams, so an override must return that type.
     */
    protected ViewGroup.LayoutParams createChildLayoutParams() {
        return new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
    }

    /**
     * Returns a container {@link View} if animation isn't complete, or the view
     * constructed by {@link #createChildView(int, int, boolean, View, ViewGroup)}
     */
    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupInfo groupInfo = getGroupInfo(groupPosition);
        final View result;
        if (groupInfo.isAnimating) {
            
            // A recycled container is reused when one is offered. A new one starts at height 0 so
            // it takes up no space until its animation sets a height.
            if(!(convertView instanceof ChildViewContainer)) {
                result = new ChildViewContainer(parent.getContext());
                result.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
            } else {
                result = convertView;
            }
            
            // Only the row at visibleChildCount holds the hidden children; rows before it are also
            // containers while the group animates, but the else branch below collapses them to
            // zero height.
            if (childPosition >= groupInfo.visibleChildCount) {
                ExpandableListView expandableListView = (ExpandableListView) parent;
                ChildViewContainer container = (ChildViewContainer) result;

                // The container's list of views is rebuilt on every call, because a recycled
                // container may still hold views from an earlier animation.
                container.clearChildViews();
                Drawable divider = expandableListView.getDivider();
                container.setDivider(divider, parent.getMeasuredWidth(), expandableListView.getDividerHeight());

                // Children are measured at the list's exact width and, unless they declare a fixed
                // height, with unbounded height so they report their natural size.
                int childMWidth = MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY);
                int childMHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

                int height = 0;
                int parentHeight = parent.getHeight();

                int childCount = getChildCountForGroup(groupPosition);
                // Each hidden child is built without a recycled view, so the container gets views
                // of its own. Their measured heights add up to the animation's target height.
                for (int i = groupInfo.visibleChildCount; i < childCount; i++) {
                    
                    View child = createChildView(groupPosition, i, i == childCount - 1, null, parent);
                    
                    LayoutParams childParams = (LayoutParams) child.getLayoutParams();
                    if(childParams == null) {
                        childParams = (LayoutParams) createChildLayoutParams();
                        child.setLayoutParams(childParams);
                    }
                    int childHeight = childParams.height;
                    // A positive declared height is used exactly. MATCH_PARENT and WRAP_CONTENT
                    // are negative constants, so they fall back to unbounded measuring.
                    int childSpecH = childHeight > 0 ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY) : childMHeight;
                    child.measure(childMWidth, childSpecH);
                    height += child.getMeasuredHeight();

                    // Example: 10 children of 100 px each, starting at 0, in a 400 px list. At i =
                    // 3 the sum reaches 400, and the estimate adds 400 / 4 * 6 = 600, giving 1000.
                    if (height >= parentHeight) {
                        // children beyond the parent's height are not measured, so stop here
                        container.addChildView(child);
                        // estimate the remaining children with the average height
                        height += height / (i + 1) * (childCount - i - 1);
                        break;
                    }

                    container.addChildView(child);
                }


                // The tag records which animation this container is already running: 1 for expand,
                // 2 for collapse, 0 or none once a listener resets it. This keeps repeated
                // getChildView calls during layout from restarting the animation.
                Object objTag = container.getTag();
                int tag = objTag == null ? 0 : (Integer) objTag;
               
                if(groupInfo.isExpanding && tag != 1) {
                    // An expansion always grows from 0 to the measured or estimated total height.
                    ExpandAnimation expandAnimation = new ExpandAnimation(container, 0, height, groupInfo);
                    expandAnimation.setDuration(parentView.getAnimationDuration());
                    expandAnimation.setAnimationListener(new ExpandAnimationListener(this, groupPosition, container));
                    container.startAnimation(expandAnimation);
                    container.setTag(1);
                } else if(!groupInfo.isExpanding && tag != 2) {

                    // count saved heights
                    if(groupInfo.savedHeight == -1) {
                        groupInfo.savedHeight = height;
                    }

                    ExpandAnimation collapseAnimation = new ExpandAnimation(container, groupInfo.savedHeight, 0, groupInfo);
                    collapseAnimation.setDuration(parentView.getAnimationDuration());
                    collapseAnimation.setAnimationListener(new CollapseAnimationListener(this, groupPosition, expandableListView, groupInfo, container));
                    container.startAnimation(collapseAnimation);
                    container.setTag(2);
                }
            } else {
                result.getLayoutParams().height = 0;
            }
        } else {
            // Outside an animation, the subclass builds the row from the recycled view the list
            // offered.
            result = createChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
        return result;
    }

    /**
     * Builds one child row. It is called for normal rows, and with a null convertView for each
     * child drawn inside the animation container.
     */
    public abstract View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

    /**
     * Real child count of the group. It is used when no animation is running, and it bounds how
     * many children the container draws.
     */
    public abstract int getChildCountForGroup(int groupPosition);

    /**
     * If {@link #markGroupExpanding(int, int)} or {@link #markGroupCollapsing(int, int)}
     * has been called, and the group is animating, then return visibleChildCount + 1. An animating
     * ChildView will be created at position {@code visibleChildCount}.
     * {@inheritDoc}
     * @see #markGroupCollapsing(int, int)
     */
    @Override
    public final int getChildrenCount(int groupPosition) {
        GroupInfo groupInfo = getGroupInfo(groupPosition);
        return groupInfo.isAnimating ? groupInfo.visibleChildCount + 1 : getChildCountForGroup(groupPosition);
    }
}
