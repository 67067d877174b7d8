package com.qualaro.gridview;

/**
 * Receives the taps on a product grid cell, each with the product's position in the grid.
 */
public interface GridItemClickListener {
    /**
     * Position is the product's adapter index in the grid.
     */
    void onItemClicked(int position);

    void onAddToCartClicked(int position);

    void onShareClicked(int position);

    void onWishClicked(int position);
}
