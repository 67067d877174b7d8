package com.qualaro.verticallistmodule.foodproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.qualaro.model.Product2;

import java.util.List;

/**
 * List of food products sized to show every row at once, so it can sit inside an outer scroll
 * container.
 */
public class FoodProductsView extends ListView {

    Context mContext;
    FoodProductsAdapter foodProductsAdapter;
    OnItemClickedListener onItemClickedListener;


    /**
     * Constructor
     */
    public FoodProductsView(Context c) {
        super(c);
        this.mContext = c;
        this.setDividerHeight(0);
        foodProductsAdapter = new FoodProductsAdapter(mContext);
        setAdapter(foodProductsAdapter);
        foodProductsAdapter.setOnItemClickedListener(new FoodProductsAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onItemClicked(position);
            }
        });

        // Replaces any params from the parent; setListViewHeightBasedOnItems later overwrites the
        // height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Constructor
     */
    public FoodProductsView(Context c, AttributeSet attrs) {
        // As ListView does, with the list style; the three-argument constructor sets the adapter.
        this(c, attrs, android.R.attr.listViewStyle);
    }

    /**
     * Constructor
     */
    public FoodProductsView(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
        this.mContext = c;
        foodProductsAdapter = new FoodProductsAdapter(mContext);
        foodProductsAdapter.setOnItemClickedListener(new FoodProductsAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onItemClicked(position);
            }
        });
        setAdapter(foodProductsAdapter);
    }

    /**
     * Sets the Height of the ListView based on the Height of the items which is to be dislpayed within
     *
     */
    public boolean setListViewHeightBasedOnItems() {

        boolean result = false;
        ListAdapter myListAdapter = getAdapter();
        if (myListAdapter != null) {

            int numberOfItems = myListAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                try {
                    View item = myListAdapter.getView(itemPos, null, this);
                    // Measuring with unspecified specs (0, 0) gives each row its natural size,
                    // ignoring list width, so wrapped text may be under-measured.
                    item.measure(0, 0);
                    totalItemsHeight += item.getMeasuredHeight();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Get total height of all item dividers (none for an empty list).
            int totalDividersHeight = getDividerHeight() * Math.max(numberOfItems - 1, 0);
            // Set list height.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight;
            setLayoutParams(params);
            requestLayout();
            result = true;

        }
        return result;
    }

    //	Sets the source for the Adapter
    //	Params: products to display
    public void setSource(List<Product2> products) {
        foodProductsAdapter.updateSource(products);
        foodProductsAdapter.notifyDataSetChanged();
        // Lets the plus and minus buttons inside rows take focus and clicks.
        setItemsCanFocus(true);
        // Must follow the source update so the measurement sees the new item count.
        setListViewHeightBasedOnItems();
    }

    // Interface OnItemClickedListener
    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    //	Sets On Item Clicked Listener
    public void setOnItemClickedListener(final OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }


}
