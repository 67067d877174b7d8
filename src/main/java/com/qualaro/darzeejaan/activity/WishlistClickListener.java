/*
 * Toggles the loaded product in the wishlist. The activity's favorited flag decides the direction:
 * adding stores the whole product in the database, while removing deletes it by SKU. Each path
 * swaps the button icon, shows a toast, reports an analytics event and flips the flag. Taps before
 * productLoaded is set do nothing.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;
import android.widget.Toast;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;

class WishlistClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;

    WishlistClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.productLoaded) {
            if (!activity.favorited) {
                activity.favoriteButton.setImageResource(R.mipmap.ic_favored);
                StoreQueries.addFavorite(activity.product, activity.db);
                Toast.makeText(activity, "Item added to wishlist", Toast.LENGTH_SHORT).show();
                AnalyticsTracker.trackAddedToWishlist(activity.product.getName());
                // The flag changes only after the database call, so it reflects the stored state
                // for the next tap.
                activity.favorited = true;
            } else {
                StoreQueries.removeFavorite(activity.product.getSku(), activity.db);
                activity.favoriteButton.setImageResource(R.mipmap.ic_favorite);
                AnalyticsTracker.trackRemovedFromWishlist(activity.product.getName());
                Toast.makeText(activity, "Item removed from wishlist", Toast.LENGTH_SHORT).show();
                activity.favorited = false;
            }
        }
    }
}
