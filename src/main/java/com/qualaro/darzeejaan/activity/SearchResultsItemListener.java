/*
 * Handles the actions on a product tile in the search results grid, finding the product by its
 * position in activity.displayedProducts. Opening a product stores it in AppState and starts a
 * details screen chosen by platform, with one platform value using its own details activity. Add
 * to cart sends featured products to their details page instead. For other products it writes to
 * the cart database when the activity allows it. The wish action toggles the product in the
 * favorites table and logs which way it went.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.widget.Toast;

import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.qualaro.gridview.GridItemClickListener;

class SearchResultsItemListener implements GridItemClickListener {

    final SearchResultsActivity activity;

    SearchResultsItemListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int position) {
        // Both branches log the click and pass the SKU as productId; they differ only in which
        // details activity they start.
        if (AppPreferences.platform.equals("KartRocket")) {
            Product2 product = activity.displayedProducts.get(position);
            AnalyticsTracker.trackSearchResultsClick(product.getName(),product.getSku());
            Intent intent = new Intent(activity, KartRocketProductDetailsActivity.class);
            AppState.setCurrentProduct(product);
            intent.putExtra("productId", product.getSku());
            activity.startActivity(intent);
        } else {
            Product2 product = activity.displayedProducts.get(position);
            AnalyticsTracker.trackSearchResultsClick(product.getName(),product.getSku());
            Intent intent = new Intent(activity, ProductDetailsActivity.class);
            AppState.setCurrentProduct(product);
            intent.putExtra("productId", product.getSku());
            activity.startActivity(intent);
        }
    }

    @Override
    public void onAddToCartClicked(int position) {
        // Featured items are never added to the cart from the grid. The tap opens their details
        // page like an item click, but without the analytics event.
        if (activity.displayedProducts.get(position).isFeatured()) {
            if (AppPreferences.platform.equals("KartRocket")) {
                Intent intent = new Intent(activity, KartRocketProductDetailsActivity.class);
                AppState.setCurrentProduct(activity.displayedProducts.get(position));
                intent.putExtra("productId", activity.displayedProducts.get(position).getSku());
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, ProductDetailsActivity.class);
                AppState.setCurrentProduct(activity.displayedProducts.get(position));
                intent.putExtra("productId", activity.displayedProducts.get(position).getSku());
                activity.startActivity(intent);
            }
        } else {

            // canAddToCart gates the insert, and the toast appears only when addToCart reports
            // success, so a refused or failed add shows nothing.
            if (activity.canAddToCart(position)) {
                if (StoreQueries.addToCart(activity.displayedProducts.get(position), activity.cartDb)) {
                    Toast.makeText(activity, "Product added to cart Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onShareClicked(int position) {
        activity.shareProduct(position);
    }

    @Override
    public void onWishClicked(int position) {

        // The current favorite state decides the action, so repeated taps alternate: the first
        // adds the item and the second removes it.
        boolean isFav = StoreQueries.isFavorite(activity.displayedProducts.get(position).getSku(), activity.cartDb);

        if (!isFav) {
            StoreQueries.addFavorite(activity.displayedProducts.get(position), activity.cartDb);

            AnalyticsTracker.trackAddedToWishlist(activity.displayedProducts.get(position).getName());

            Toast.makeText(activity, "Item added to Wishlist", Toast.LENGTH_SHORT).show();
        } else {
            StoreQueries.removeFavorite(activity.displayedProducts.get(position).getSku(), activity.cartDb);

            AnalyticsTracker.trackRemovedFromWishlist(activity.displayedProducts.get(position).getName());

            Toast.makeText(activity, "Item removed from Wishlist", Toast.LENGTH_SHORT).show();
        }

    }
}
