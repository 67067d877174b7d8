/*
 * Opens the detail screen for a product picked from the home screen's recently viewed strip. The
 * position indexes activity.recentProducts as read at click time, so that list must match what the
 * strip shows.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;

import com.qualaro.horizontalview.OnItemSelectedListener;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.Product2;

class HomeRecentlyViewedClickListener implements OnItemSelectedListener {
    final HomeActivity activity;
    HomeRecentlyViewedClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent;

        // The platform string chooses the detail activity; an unknown value builds no intent and
        // the selection is ignored.
        if (AppPreferences.platform.equals("KartRocket")) {
            intent = new Intent(activity, KartRocketProductDetailsActivity.class);
        } else if (AppPreferences.platform.equals("WooCommerce")) {
            intent = new Intent(activity, ProductDetailsActivity.class);
        } else if (AppPreferences.platform.equals("Shopify")) {
            intent = new Intent(activity, ProductDetailsActivity.class);
        } else {
            intent = null;
        }

        if (intent != null) {
            Product2 product = activity.recentProducts.get(position);
            // Only the source label and SKU are passed. Unlike the promoted rows, no analytics
            // event is sent on this path.
            intent.putExtra("source", "Recently Viewed");
            intent.putExtra("productId", product.getSku());
            activity.startActivity(intent);
        }
    }
}
