/*
 * Promoted-products listener for the home screen that reacts only to item taps. A tap logs the
 * click to analytics, then opens the platform's detail screen with the product's SKU and the
 * "Featured Products" source. The cart, share and wish callbacks are empty, so rows wired to this
 * listener do nothing but open details.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;

import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.Product2;
import com.qualaro.model.Section;
import com.qualaro.verticallistmodule.promoted_products.PromotedProductsListView;

import java.util.List;

class HomeProductsNoActionListener implements PromotedProductsListView.OnItemClickedListener {
    final HomeActivity activity;
    final List items;
    HomeProductsNoActionListener(HomeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClicked(int sectionIndex, int itemIndex) {
        Intent intent;

        // An unrecognised platform string leaves intent null, so the tap is ignored and nothing is
        // logged.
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
            intent.putExtra("productId", ((Product2) ((Section) items.get(sectionIndex))
                    .getItems().get(itemIndex)).getSku());
            Product2 product = (Product2) ((Section) items.get(sectionIndex)).getItems().get(itemIndex);
            intent.putExtra("source", "Featured Products");
            AnalyticsTracker.trackFeaturedProductClick("Product", product.getName(), product.getSku());
            activity.startActivity(intent);
        }

    }

    /**
     * Empty body: pressing cart, share or wish on these rows has no effect.
     */
    @Override
    public void onAddToCartClicked(int sectionIndex, int itemIndex) {
    }

    @Override
    public void onShareClicked(int sectionIndex, int itemIndex) {
    }

    @Override
    public void onWishClicked(int sectionIndex, int itemIndex) {
    }
}
