/*
 * Opens the wishlist screen from the cart on click, as a new activity on top of the cart, so back
 * returns to the cart.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class CartWishlistListener implements View.OnClickListener {
    final CartActivity activity;

    CartWishlistListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WishlistActivity.class);

        activity.startActivity(intent);
    }
}
