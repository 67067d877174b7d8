/*
 * A ListView that owns its own AddressAdapter and exposes the adapter's three callbacks through a
 * listener interface of its own, so callers never handle the adapter. Every constructor leads into
 * the three-argument one, which creates the adapter, connects each adapter callback to the
 * matching field of this view, and installs the adapter. setSource passes a list to the adapter,
 * redraws, and then sets the view's height to the total of all row heights plus divider heights,
 * so the whole list is laid out at once.
 */
package com.qualaro.verticallistmodule.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.qualaro.model.ProductDetails;

import java.util.List;

public class AddressListView extends ListView {

    /**
     * The adapter is created in the constructor and never replaced by this class. setSource always
     * feeds this instance.
     */
    private AddressAdapter addressAdapter;
    private Context mContext;

    /**
     * These fields are read when a click happens, not when the bridges are built, so a listener
     * set after construction still receives events.
     */
    OnButtonClickedListener onEditButtonClickedListener;
    OnButtonClickedListener onDeleteButtonClickedListener;
    OnButtonClickedListener onAddressSelectedListener;

    public interface OnButtonClickedListener {
        void onAddressSelected(int position);

        void onDeleteButtonClicked(int position);

        void onEditButtonClicked(int position);
    }

    public AddressListView(Context context) {
        // ListView(Context) passes null attributes too; this wires the adapter as the layout does.
        this(context, null);
    }

    public AddressListView(Context context, AttributeSet attrs) {
        // As ListView does, with the list style; the three-argument constructor sets the adapter.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public AddressListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // The adapter is built with the context this view received, and that context is used to
        // inflate rows and load drawables.
        addressAdapter = new AddressAdapter(mContext);

        // Each adapter callback slot gets its own anonymous listener, and only the method matching
        // that slot forwards anything. Each forward is dropped while the matching listener of this
        // view is not set.
        addressAdapter.setOnAddressSelectedListener(new AddressAdapter.OnButtonClickedListener() {

            @Override
            public void onEditButtonClicked(int position) {
            }

            @Override
            public void onDeleteButtonClicked(int position) {
            }

            @Override
            public void onAddressSelected(int position) {
                if (onAddressSelectedListener != null) {
                    onAddressSelectedListener.onAddressSelected(position);
                }
            }
        });

        addressAdapter.setOnDeleteButtonClickedListener(new AddressAdapter.OnButtonClickedListener() {

            @Override
            public void onEditButtonClicked(int position) {
            }

            @Override
            public void onDeleteButtonClicked(int position) {
                if (onDeleteButtonClickedListener != null) {
                    onDeleteButtonClickedListener.onDeleteButtonClicked(position);
                }
            }

            @Override
            public void onAddressSelected(int position) {

            }
        });

        addressAdapter.setOnEditButtonClickedListener(new AddressAdapter.OnButtonClickedListener() {

            @Override
            public void onEditButtonClicked(int position) {
                if (onEditButtonClickedListener != null) {
                    onEditButtonClickedListener.onEditButtonClicked(position);
                }
            }

            @Override
            public void onDeleteButtonClicked(int position) {
            }

            @Override
            public void onAddressSelected(int position) {

            }
        });

        // The adapter is installed only after all three bridges are registered, so no row can be
        // bound while a slot is still empty.
        setAdapter(addressAdapter);

    }

    /**
     * Measures every row by building a fresh view for it and adds the heights together. Example: 3
     * rows of 100 px each with a 2 px divider give 300 + 2 × 2 = 304 px.
     */
    public boolean setListViewHeightBasedOnItems() {

        ListAdapter listAdapter = getAdapter();
        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                try {
                    // Passing null as convertView makes the adapter inflate a new row for each
                    // position instead of reusing a visible one.
                    View item = listAdapter.getView(itemPos, null, this);
                    // measure(0, 0) passes MeasureSpec UNSPECIFIED in both directions, so each row
                    // reports its own height without any width limit.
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
            // getLayoutParams returns null until the view has layout params, for example from
            // being added to a parent. In that case this line throws NullPointerException.
            params.height = totalItemsHeight + totalDividersHeight;
            setLayoutParams(params);
            requestLayout();

            // Returns true whenever an adapter is present, even if some rows failed to measure.
            return true;

        } else {
            // The constructor always installs an adapter, so this branch runs only after
            // setAdapter(null) has been called on this view.
            return false;
        }

    }

    /**
     * Order matters here. The adapter gets the new list first, so the measuring pass below builds
     * rows from the new entries rather than the old ones.
     */
    public void setSource(List<ProductDetails> addressList) {
        addressAdapter.updateSource(addressList);
        addressAdapter.notifyDataSetChanged();
        // This lets focusable children inside rows, such as the edit and delete buttons, take
        // focus instead of the whole row taking it.
        setItemsCanFocus(true);
        setListViewHeightBasedOnItems();
    }

    /**
     * Each setter only replaces a field. It may be called before or after setSource, and passing
     * null makes the matching bridge drop its events.
     */
    public void setOnEditButtonClickedListener(OnButtonClickedListener addressListViewListener) {
        this.onEditButtonClickedListener = addressListViewListener;
    }

    public void setOnDeleteButtonClickedListener(OnButtonClickedListener addressListViewListener) {
        this.onDeleteButtonClickedListener = addressListViewListener;
    }

    public void setOnAddressSelectedListener(OnButtonClickedListener addressListViewListener) {
        this.onAddressSelectedListener = addressListViewListener;
    }


}
