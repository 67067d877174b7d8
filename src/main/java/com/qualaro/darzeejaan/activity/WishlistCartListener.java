/*
 * Opens the cart from the wishlist screen as a new activity on top, so back returns to the
 * wishlist.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class WishlistCartListener implements View.OnClickListener {
    final WishlistActivity activity;

    WishlistCartListener(WishlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CartActivity.class);
        activity.startActivity(intent);
    }
}
