/*
 * Receives the wishlist's product list whenever it changes. A non-empty list becomes
 * activity.items, and an empty one hides the list view and shows the empty-state layout.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import com.qualaro.darzeejaan.adapters.ProductListCallback;
import com.qualaro.model.Product2;

import java.util.List;

class WishlistLoadListener implements ProductListCallback {
    final WishlistActivity activity;

    WishlistLoadListener(WishlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductsChanged(List<Product2> products) {
        if (products.size() > 0) {
            activity.items = products;
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.wishlistView.setVisibility(View.GONE);
        }
    }
}
