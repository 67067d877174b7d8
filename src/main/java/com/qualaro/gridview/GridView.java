package com.qualaro.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.qualaro.model.Product2;

import java.util.List;

/**
 * Product grid: one cell per product with image, name, prices and quick actions. Cell taps go to
 * the listener set with setProductListener. With a wrap_content height it grows to show every row,
 * so it can sit in a list that does not scroll.
 */
public class GridView extends android.widget.GridView {

    GridProductAdapter adapter;
    /**
     * Null until setProductListener is called; GridCellClickListener reads it on every tap.
     */
    GridItemClickListener productListener;

    public GridView(Context context) {
        super(context);
        init(context);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        adapter = new GridProductAdapter(this, context);
        setAdapter(adapter);
    }

    /**
     * Shows the given products, keeping the scroll position when the same list is handed back
     * with more items.
     */
    public void setProducts(List<Product2> products) {
        // The adapter keeps this list by reference, so changes made to it later show after the
        // next notify.
        adapter.products = products;
        adapter.notifyDataSetChanged();
    }

    public void setProductListener(GridItemClickListener productListener) {
        this.productListener = productListener;
    }

    /**
     * A wrap_content grid is measured with all its rows, so it shows every product without
     * scrolling.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs layout params, so the grid must already sit in a parent when it is measured.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Shifted right by 2 so the size stays clear of the two high bits that hold the
            // MeasureSpec mode. AT_MOST then lets the grid take its full content height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
