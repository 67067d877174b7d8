package com.qualaro.gridview;

import android.view.View;

/**
 * Passes a tap on a grid cell, or on one of its quick actions, to the grid's product listener.
 */
class GridCellClickListener implements View.OnClickListener {
    /**
     * Action codes for the cell's tap targets. Any value other than CART, WISH or SHARE counts as
     * a plain item tap.
     */
    static final int ITEM = 0;
    static final int CART = 1;
    static final int WISH = 2;
    static final int SHARE = 3;

    final GridView gridView;
    final int position;
    final int action;

    GridCellClickListener(GridView gridView, int position, int action) {
        this.gridView = gridView;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a listener set after the cells were bound still gets the tap.
        GridItemClickListener listener = gridView.productListener;
        if (action == CART) {
            listener.onAddToCartClicked(position);
        } else if (action == WISH) {
            listener.onWishClicked(position);
        } else if (action == SHARE) {
            listener.onShareClicked(position);
        } else {
            listener.onItemClicked(position);
        }
    }
}
