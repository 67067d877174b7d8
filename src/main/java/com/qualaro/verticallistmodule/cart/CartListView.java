package com.qualaro.verticallistmodule.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.qualaro.model.Product2;

import java.util.List;

/**
 * Cart ListView that sizes its own height to fit every row, so it can sit inside a scrolling
 * parent. Each constructor sets the adapter and forwards its events.
 */
public class CartListView extends ListView {

    private Context mContext;
    private CartAdapter cartAdapter;
    OnContentChangeListener onContentChangeListener;

    public CartListView(Context context) {
        // ListView(Context) passes null attributes too; this wires the adapter as the layout does.
        this(context, null);
    }

    public CartListView(Context context, AttributeSet attrs) {
        // As ListView does, with the list style; the three-argument constructor sets the adapter.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public CartListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        cartAdapter = new CartAdapter(mContext);
        // Forwards adapter events to the outer listener, which may be set later or never. Each
        // event is dropped while it is null.
        cartAdapter.onContentChangeListener(new CartAdapter.OnContentChangeListener() {
            @Override
            public void notifyContentChanged(List<Product2> cartProductList) {
                if (onContentChangeListener != null) {
                    onContentChangeListener.notifyContentChanged(cartProductList);
                }
            }

            @Override
            public void viewProductClick(Product2 product) {
                if (onContentChangeListener != null) {
                    onContentChangeListener.viewProductClick(product);
                }
            }

            @Override
            public void deleteProductClick(Product2 product) {
                if (onContentChangeListener != null) {
                    onContentChangeListener.deleteProductClick(product);
                }
            }

        });
        setAdapter(cartAdapter);
    }

    /**
     * Returns false when no adapter is set. Returns true when one is set, even if it has no items.
     */
    public boolean setListViewHeightBasedOnItems() {

        boolean itemAvailable = false;
        ListAdapter listAdapter = getAdapter();
        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();
            itemAvailable = true;

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                try {
                    // Builds each row afresh with no recycled view. This binds every item once, so
                    // the cost grows with the list length.
                    View item = listAdapter.getView(itemPos, null, this);
                    // A zero measure spec means UNSPECIFIED, so each row reports its natural
                    // height, unconstrained by the list width.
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
            params.height = totalItemsHeight + totalDividersHeight;
            setLayoutParams(params);
            requestLayout();
        }

        return itemAvailable;
    }


    /**
     * Height is recomputed after the data swap because every row is measured from the adapter's
     * new list.
     */
    public void setSource(List<Product2> cartProductList, int drawableId) {
        cartAdapter.updateSource(cartProductList, drawableId);
        cartAdapter.notifyDataSetChanged();
        // Lets the buttons inside each row take focus and clicks, not just the row itself.
        setItemsCanFocus(true);
        setListViewHeightBasedOnItems();

    }

    public void onContentChangeListener(OnContentChangeListener onContentChangeListener) {
        this.onContentChangeListener = onContentChangeListener;
    }

    public interface OnContentChangeListener {
        void notifyContentChanged(List<Product2> cartProductList);

        void viewProductClick(Product2 product);

        void deleteProductClick(Product2 product);
    }
}
