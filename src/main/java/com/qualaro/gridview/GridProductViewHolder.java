/*
 * Caches the eleven views of one grid cell, so GridProductAdapter looks them up only when a cell
 * is inflated, not on every bind. The adapter keeps the holder as the cell's tag.
 */
package com.qualaro.gridview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one grid cell, looked up by the ids of IdResources.
 */
class GridProductViewHolder {
    /**
     * The area that takes the plain product tap (ITEM); the quick-action layouts below take CART,
     * WISH and SHARE.
     */
    View parent;
    ImageView productImage;
    TextView productText;
    TextView sellingPrice;
    TextView retailPrice;
    TextView discountText;
    View overflowLayout;
    ImageView overflowImage;
    View quickCartLayout;
    View quickWishLayout;
    View quickShareLayout;

    /**
     * Each cast expects the view at that id to have that type; a mismatch throws
     * ClassCastException as soon as the cell is first inflated.
     */
    GridProductViewHolder(View cell) {
        parent = cell.findViewById(IdResources.parent);
        productImage = (ImageView) cell.findViewById(IdResources.product_image);
        productText = (TextView) cell.findViewById(IdResources.product_text);
        sellingPrice = (TextView) cell.findViewById(IdResources.selling_price);
        retailPrice = (TextView) cell.findViewById(IdResources.retail_price);
        discountText = (TextView) cell.findViewById(IdResources.discount_textview);
        overflowLayout = cell.findViewById(IdResources.overflow_layout);
        overflowImage = (ImageView) cell.findViewById(IdResources.overflow_imageview);
        quickCartLayout = cell.findViewById(IdResources.quick_cart_layout);
        quickWishLayout = cell.findViewById(IdResources.quick_wish_layout);
        quickShareLayout = cell.findViewById(IdResources.quick_share_layout);
    }
}
