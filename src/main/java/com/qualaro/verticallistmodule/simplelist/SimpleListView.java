/*
 * A ListView of product variants that sizes itself to show every row at once. setSource feeds the
 * adapter, signals the change, and then recomputes the height by measuring every row, so the list
 * never needs to scroll on its own.
 */
package com.qualaro.verticallistmodule.simplelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.qualaro.model.ProductVariant2;

import java.util.List;

public class SimpleListView extends ListView {

    private Context mContext;

    private SimpleListAdapter simpleListAdapter;

    public SimpleListView(Context context) {
        super(context);
        mContext = context;

        simpleListAdapter = new SimpleListAdapter(mContext);
        setAdapter(simpleListAdapter);
        // A one-pixel divider, which the height sum counts once between each pair of rows.
        setDividerHeight(1);
    }

    public SimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        simpleListAdapter = new SimpleListAdapter(mContext);
        setAdapter(simpleListAdapter);
        setDividerHeight(1);
    }

    public SimpleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        simpleListAdapter = new SimpleListAdapter(mContext);
        setAdapter(simpleListAdapter);
        setDividerHeight(1);
    }

    /**
     * Returns false only when no adapter is set; otherwise it sets the layout height and returns
     * true.
     */
    public boolean setListViewHeightBasedOnItems() {

        ListAdapter listAdapter = getAdapter();
        if (listAdapter != null) {
            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                try {
                    // Each row is built afresh and measured with unspecified width and height,
                    // since a spec of 0 means UNSPECIFIED; a row that throws adds nothing to the
                    // total.
                    View item = listAdapter.getView(itemPos, null, this);
                    item.measure(0, 0);
                    totalItemsHeight += item.getMeasuredHeight();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Get total height of all item dividers (none for an empty list).
            int totalDividersHeight = getDividerHeight() *
                    Math.max(numberOfItems - 1, 0);

            // Set list height.
            ViewGroup.LayoutParams params = getLayoutParams();
            // For example, three rows of 48 pixels with a 1-pixel divider give 144 plus 2, so 146.
            params.height = totalItemsHeight + totalDividersHeight;
            setLayoutParams(params);
            requestLayout();

            return true;

        } else {
            return false;
        }

    }

    public void setSource(List<ProductVariant2> productVariant2s) {
        simpleListAdapter.updateSource(productVariant2s);
        simpleListAdapter.notifyDataSetChanged();
        // Lets views inside the rows take focus.
        setItemsCanFocus(true);
        // Runs after the update so that getView measures the new items.
        setListViewHeightBasedOnItems();
    }
}
