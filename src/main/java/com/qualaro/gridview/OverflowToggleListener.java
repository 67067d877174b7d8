package com.qualaro.gridview;

import android.view.View;

/**
 * Shows or hides a grid cell's quick actions (cart, wishlist, share) when its overflow icon is
 * tapped.
 */
class OverflowToggleListener implements View.OnClickListener {
    final View overflowLayout;

    OverflowToggleListener(View overflowLayout) {
        this.overflowLayout = overflowLayout;
    }

    @Override
    public void onClick(View v) {
        // VISIBLE becomes GONE, so the cell shrinks. Anything else, INVISIBLE included, becomes
        // VISIBLE.
        overflowLayout.setVisibility(overflowLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
