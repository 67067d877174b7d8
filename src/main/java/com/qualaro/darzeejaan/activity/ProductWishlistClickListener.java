/*
 * Toggles the displayed product in the wishlist. isFavorite on the activity picks the branch. Each
 * branch updates the icon, the favorites in cartDb, the flag, analytics and a toast.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;
import android.widget.Toast;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;

class ProductWishlistClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductWishlistClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!activity.isFavorite) {
            activity.favoriteIcon.setImageResource(R.mipmap.ic_favored);
            // Adding stores the whole product, while removal below goes by SKU, so both depend on
            // the same product staying on the activity.
            StoreQueries.addFavorite(activity.product,activity.cartDb);
            // Flipping the flag makes the next click take the other branch.
            activity.isFavorite = true;
            AnalyticsTracker.trackAddedToWishlist(activity.product.getName());
            Toast.makeText(activity,"Item added to Wishlist",
                    Toast.LENGTH_SHORT).show();
        } else {
            StoreQueries.removeFavorite(activity.product.getSku(),activity.cartDb);
            activity.favoriteIcon.setImageResource(R.mipmap.ic_favorite);
            activity.isFavorite = false;
            AnalyticsTracker.trackRemovedFromWishlist(activity.product.getName());
            Toast.makeText(activity,"Item removed from Wishlist",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
