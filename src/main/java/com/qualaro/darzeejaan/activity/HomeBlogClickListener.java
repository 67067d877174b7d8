/*
 * Logs a blog tile tap to analytics with brand, name and material, then starts BrowserActivity
 * with the tile's code value under the "url" extra.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.horizontalview.OnItemClickListener;
import com.qualaro.model.ProductVariant2;

import java.util.List;

/**
 * Blog tiles that open an in-app browser; the product's code field carries the URL.
 */
class HomeBlogClickListener implements OnItemClickListener {
    final HomeActivity activity;
    final List items;
    HomeBlogClickListener(HomeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into items, and every element must be a ProductVariant2
        // for the cast to succeed.
        ProductVariant2 product = (ProductVariant2) items.get(position);
        AnalyticsTracker.trackBlogClick(product.getBrand(), product.getName(), product.getMaterial());
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", product.getCode());
        activity.startActivity(intent);
    }
}
