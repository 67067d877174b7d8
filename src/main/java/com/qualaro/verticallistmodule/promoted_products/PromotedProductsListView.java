/*
 * Lays out promoted sections as a vertical stack of row views, all built at once by a
 * PromotedProductsAdapter rather than scrolled and recycled. setSource is the entry point: it
 * makes a new adapter, gives it the data, and adds one freshly inflated row per section, dropping
 * any rows already present. Product taps travel from the adapter's listener to whichever listener
 * this view holds at the moment of the tap. The listener can therefore be set before or after
 * setSource.
 */
package com.qualaro.verticallistmodule.promoted_products;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualaro.model.RankedItem;
import com.qualaro.model.Section;

import java.util.List;

public class PromotedProductsListView extends LinearLayout {

    Context mContext;

    PromotedProductsAdapter promotedProductsAdapter;
    /**
     * May be null; each relay checks it and drops the event when nothing is set.
     */
    OnItemClickedListener onItemClickedListener;

    /**
     * Used when the view is created in code: it stacks rows vertically and fills the parent.
     */
    public PromotedProductsListView(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setFocusable(false);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Used when inflating from XML; it builds an adapter whose listener passes events to this
     * view's listener, though setSource replaces that adapter.
     */
    public PromotedProductsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        promotedProductsAdapter = new PromotedProductsAdapter(mContext);

        promotedProductsAdapter.setOnItemClickedListener(new PromotedProductsAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int itemNo, int objectPosition) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onItemClicked(itemNo, objectPosition);
            }

            @Override
            public void onAddToCartClicked(int itemNo, int objectPosition) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onAddToCartClicked(itemNo, objectPosition);
            }

            @Override
            public void onShareClicked(int itemNo, int objectPosition) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onShareClicked(itemNo, objectPosition);
            }

            @Override
            public void onWishClicked(int itemNo, int objectPosition) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onWishClicked(itemNo, objectPosition);
            }
        });
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public PromotedProductsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        promotedProductsAdapter = new PromotedProductsAdapter(mContext);
    }

    /**
     * The list, add-on and drawable reach the adapter unchanged; the add-on must be non-null
     * because updateSource reads its type.
     */
    public void setSource(List<Section> featuredProductArry, RankedItem addOn, int drawable) {
        promotedProductsAdapter = new PromotedProductsAdapter(mContext);
        promotedProductsAdapter.updateSource(featuredProductArry, addOn, drawable);
        promotedProductsAdapter.notifyDataSetChanged();
        // Same relay as in the XML constructor: the row position and product index pass through
        // unchanged.
        promotedProductsAdapter.setOnItemClickedListener(new PromotedProductsAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int itemNo, int objectPosition) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onItemClicked(itemNo, objectPosition);
            }

            @Override
            public void onAddToCartClicked(int itemNo, int objectPosition) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onAddToCartClicked(itemNo, objectPosition);
            }

            @Override
            public void onShareClicked(int itemNo, int objectPosition) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onShareClicked(itemNo, objectPosition);
            }

            @Override
            public void onWishClicked(int itemNo, int objectPosition) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onWishClicked(itemNo, objectPosition);
            }
        });
        // Clearing first keeps rows from an earlier call from piling up under the new ones.
        removeAllViews();
        // Passing null as convertView makes getView inflate a new row for each section, so no row
        // views are shared; three sections give three child views in list order.
        for (int i = 0; i < featuredProductArry.size(); i++)
            addView(promotedProductsAdapter.getView(i, null, PromotedProductsListView.this));
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int itemNo, int objectPosition);

        void onAddToCartClicked(int itemNo, int objectPosition);

        void onShareClicked(int itemNo, int objectPosition);

        void onWishClicked(int itemNo, int objectPosition);
    }
}
