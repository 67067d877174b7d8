/*
 * Expandable list that works with AnimatedExpandableListAdapter to animate groups opening and
 * closing, and can also build its own tree adapter from category data. expandGroupAnimated and
 * collapseGroupAnimated choose between an instant change and an animated one, flag the adapter to
 * match, and trigger a relayout; the adapter's placeholder row and the animation listeners finish
 * the job. loadData turns categories into group and child nodes, installs a TreeViewAdapter and
 * the click listeners, and sizes the view. setListViewHeight fixes the list's layout height to the
 * sum of its row heights.
 */
package com.qualaro.treeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.qualaro.model.CategoryNode;

import java.util.ArrayList;
import java.util.List;

public class AnimatedExpandableListView extends ExpandableListView {
	private static final String TAG = AnimatedExpandableListAdapter.class
            .getSimpleName();
	private Context context;

	public AnimatedExpandableListView(Context context) {
		super(context);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
	}
	

    /**
     * The list's adapter, cast once in setAdapter. The animated methods dereference it, so
     * setAdapter has to be called first.
     */
    private AnimatedExpandableListAdapter expandableAdapter;
    /**
     * Receiver for leaf clicks. Both click listeners call it directly, so it must be assigned from
     * within the package before any click arrives.
     */
    ItemClickListener itemClickListener;

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);

        // Adapters that are not an AnimatedExpandableListAdapter are rejected, because the
        // animated methods and the placeholder rows depend on it.
        if (!(adapter instanceof AnimatedExpandableListAdapter)) {
            throw new ClassCastException(adapter.toString()
                    + " must implement AnimatedExpandableListAdapter");
        }
        
        this.expandableAdapter = (AnimatedExpandableListAdapter) adapter;
        // The back-reference lets the adapter read the animation duration.
        this.expandableAdapter.setParentView(this);
    }

    @SuppressLint("NewApi")
	public boolean expandGroupAnimated(int groupPos) {
        boolean result = false;

        //special case - last group - expand + scrollTo
        if (groupPos == expandableAdapter.getGroupCount() - 1) {
            // On API 14 and above, the last group uses the list's built-in animated expand instead
            // of the placeholder. On older versions it falls through to the general path below.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                //expand with the list's own animation
                result = this.expandGroup(groupPos, true);
                return result;
            }
        }

        // Flat position of the group row, or -1 when the row is not part of the flattened list.
        int groupFlatPosition = getFlatListPosition(getPackedPositionForGroup(groupPos));
        if (groupFlatPosition != -1) {
            // Index of the group row among the currently attached child views; below 0 when the
            // row is scrolled above them.
            int child = groupFlatPosition - getFirstVisiblePosition();
            // If the group row is on screen and already reaches the list's bottom edge, its
            // children would open below the visible area. The group therefore opens instantly, and
            // its cached height is cleared.
            if (child >= 0 && child < getChildCount() && getChildAt(child).getBottom() >= this.getBottom()) {
                // group row reaches the bottom edge, expand without animation
                expandableAdapter.resetGroupHeight(groupPos);
                return this.expandGroup(groupPos);
            }
        }
        // The group is flagged with 0 visible children, so the whole group grows out of one
        // container row. The adapter starts the animation when the list asks for that row.
        expandableAdapter.markGroupExpanding(groupPos, 0);
        result = this.expandGroup(groupPos);
        return result;
    }

    /**
     *
     * @param groupPos position of group to collapse
     * @return the result of collapseGroup if no animation is run,
     *         otherwise whether the group is still expanded
     */
    public boolean collapseGroupAnimated(int groupPos) {
        int groupFlatPosition = getFlatListPosition(getPackedPositionForGroup(groupPos));
        // A group row that is off screen, or that touches the bottom edge, collapses immediately;
        // otherwise the collapse is animated.
        if(groupFlatPosition != -1){
            int child = groupFlatPosition - getFirstVisiblePosition();
            if((child < 0 || child >= getChildCount()) || getChildAt(child).getBottom() >= getBottom()){
                return this.collapseGroup(groupPos);
            }
        }
        // the animation starts at the first visible child when the list is scrolled into this group
        long firstChildPosition = getExpandableListPosition(getFirstVisiblePosition());
        int firstGroupPos = getPackedPositionGroup(firstChildPosition);

        // Example: if the top row is child 3 of this group, the placeholder starts at position 3.
        // If the top row is a group row (child -1) or belongs to another group, it starts at 0.
        int firstChildPos = getPackedPositionChild(firstChildPosition);
        // otherwise start from the first child
        if (firstChildPos == -1 || firstGroupPos != groupPos) {
            firstChildPos = 0;
        }
        expandableAdapter.markGroupCollapsing(groupPos, firstChildPos);
        // The group is not collapsed here. The rows are rebuilt, the adapter shrinks the
        // placeholder, and CollapseAnimationListener later makes the real collapseGroup call,
        // which is why the group still reports as expanded when this method returns.
        expandableAdapter.notifyDataSetChanged();
        return this.isGroupExpanded(groupPos);
    }

    /**
     * 
     * @return the duration of the expand animation in ms
     */
    final int getAnimationDuration() {
        return 300;
    }
    
    
    /**
     * Builds one group per category, titled with its id, and one child per direct subcategory,
     * named with that id; deeper levels are dropped. An exception anywhere is caught and ignored,
     * which can leave the view without an adapter or listeners.
     */
    public void loadData(List<CategoryNode> listData){
    	try {
    		List<GroupNode> tvHeaders=new ArrayList<>();
    		for (int i=0;i<listData.size();i++){
    			GroupNode header=new GroupNode();
        	    CategoryNode category=listData.get(i);
        	    List<CategoryNode> subcategories= category.getChildren();
        	    for (int j=0;j<subcategories.size();j++){
        	    	ChildNode item = new ChildNode();
        	    	item.name = subcategories.get(j).getId();
        	    	header.children.add(item);
        	    }
        	    header.title=category.getId();
        	    tvHeaders.add(header);
    		}
    	TreeViewAdapter tvAdapter = new TreeViewAdapter(getContext());
	         try {
	        	 tvAdapter.setGroups(tvHeaders);
	         } catch (Exception e) {
	         	e.printStackTrace();
	         }
    	 this.setAdapter(tvAdapter);
    	 // -1 matches no group, so only the group rows count towards the initial height.
    	 setListViewHeight(this, -1);
    	 // The group listener looks categories up by position in listData, so that list must stay
    	 // in the same order as the groups.
    	 this.setOnGroupClickListener(new GroupClickListener(this, listData, tvAdapter));
         this.setOnChildClickListener(new ChildClickListener(this));
    	} catch (Exception e){
    		
    	}
    }
    
    
    /**
     * Sets the layout height to the sum of all group rows, plus one group-row height per child of
     * the group at index group, plus the dividers. Example: 4 groups of 50 px, group 1 with 3
     * children, and 2 px dividers give 200 + 150 + 6 = 356 px. The adapter must be a
     * TreeViewAdapter, or the cast throws.
     */
    public static boolean setListViewHeight(AnimatedExpandableListView listView,
            int group) {
        TreeViewAdapter treeViewAdapter =
                (TreeViewAdapter) listView.getExpandableListAdapter();
        if(treeViewAdapter != null) {
        int totalHeight  = 0;
        int groupCount = treeViewAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            try {
                View groupItem = treeViewAdapter.getGroupView(i, false, null, listView);
                // measure(0, 0) passes UNSPECIFIED with size 0 for both sides, so each row reports
                // its natural size.
                groupItem.measure(0, 0);

                totalHeight += groupItem.getMeasuredHeight();

                // children of the given group are measured with the group row's height
                if (i == group) {
                    totalHeight += groupItem.getMeasuredHeight() * treeViewAdapter.getGroupNode(i).children.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int height = totalHeight
                + (listView.getDividerHeight() * (groupCount - 1));
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
        return true;
        } else {
            return false;
        }

    }

}
