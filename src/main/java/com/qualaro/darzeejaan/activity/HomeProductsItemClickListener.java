/*
 * Handles every action on the home screen's promoted product rows. items holds Section objects:
 * sectionIndex picks a section and itemIndex picks a product inside it. A tap opens the platform's
 * detail screen, and the cart button either opens details for featured products or adds the
 * product to the local cart. Share is passed on to the activity, and the wish button toggles the
 * product in the stored favorites, with analytics and a toast on each change.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.widget.Toast;

import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.qualaro.model.Section;
import com.qualaro.verticallistmodule.promoted_products.PromotedProductsListView;

import java.util.List;

class HomeProductsItemClickListener implements PromotedProductsListView.OnItemClickedListener {
    final HomeActivity activity;
    final List items;
    HomeProductsItemClickListener(HomeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClicked(int sectionIndex, int itemIndex) {
        Intent intent;

        // Three platform strings are recognised, and two of them share the same detail screen. Any
        // other value leaves intent null, so the tap does nothing.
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
            intent.putExtra("source", "Featured Products");
            // The detail screen gets only the SKU as productId plus the source label; the product
            // object itself is not put into the intent.
            intent.putExtra("productId", ((Product2) ((Section) items.get(sectionIndex))
                    .getItems().get(itemIndex)).getSku());
            Product2 product = (Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex);
            AnalyticsTracker.trackFeaturedProductClick("Product", product.getName(), product.getSku());
            activity.startActivity(intent);
        }
    }

    @Override
    public void onAddToCartClicked(int sectionIndex, int itemIndex) {
        // A featured product is not added directly. The cart button opens its detail screen
        // instead, after storing the product in AppState as the current product.
        if (((Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex)).isFeatured()) {
            // All three branches set the same extras, and only the first platform string picks a
            // different detail activity. An unrecognised platform falls to the last branch,
            // whereas onItemClicked does nothing for it.
            if (AppPreferences.platform.equals("KartRocket")) {
                Intent intent1 = new Intent(activity, KartRocketProductDetailsActivity.class);
                Product2 product = (Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex);
                AppState.setCurrentProduct(product);
                intent1.putExtra("source", "Featured Products");
                intent1.putExtra("productId", product.getSku());
                activity.startActivity(intent1);
            } else if (AppPreferences.platform.equals("Shopify")) {
                Intent intent1 = new Intent(activity, ProductDetailsActivity.class);
                Product2 product = (Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex);
                AppState.setCurrentProduct(product);
                intent1.putExtra("source", "Featured Products");
                intent1.putExtra("productId", product.getSku());
                activity.startActivity(intent1);
            } else {
                Intent intent1 = new Intent(activity, ProductDetailsActivity.class);
                Product2 product = (Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex);
                AppState.setCurrentProduct(product);
                intent1.putExtra("source", "Featured Products");
                intent1.putExtra("productId", product.getSku());
                activity.startActivity(intent1);
            }
        } else if (activity.canAddToCart((Section) items.get(sectionIndex), itemIndex) && StoreQueries.addToCart((Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex), activity.databaseHelper)) {
            // Reached only when canAddToCart passes and addToCart returns true. The &&
            // short-circuits, so a refused check never touches the database, and a failed insert
            // shows no message.
            Toast.makeText(activity, "Product added to cart Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShareClicked(int sectionIndex, int itemIndex) {
        activity.shareProduct((Section) items.get(sectionIndex), itemIndex);
    }

    @Override
    public void onWishClicked(int sectionIndex, int itemIndex) {
        // The stored state is read by SKU first so that one button both adds and removes. Removal
        // also goes by SKU, while adding stores the whole product.
        boolean isFavorite = StoreQueries.isFavorite(((Product2) ((Section) items.get(sectionIndex))
                .getItems().get(itemIndex)).getSku(), activity.databaseHelper);

        if (!isFavorite) {
            StoreQueries.addFavorite((Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex), activity.databaseHelper);
            AnalyticsTracker.trackAddedToWishlist(((Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex)).getName());
            Toast.makeText(activity, "Item added to Wishlist", Toast.LENGTH_SHORT).show();
        } else {
            StoreQueries.removeFavorite(((Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex)).getSku(), activity.databaseHelper);
            AnalyticsTracker.trackRemovedFromWishlist(((Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex)).getName());
            Toast.makeText(activity, "Item removed from Wishlist", Toast.LENGTH_SHORT).show();
        }
    }
}
