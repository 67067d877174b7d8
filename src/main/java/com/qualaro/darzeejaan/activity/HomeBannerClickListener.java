/*
 * Handles taps on home banner items. It logs the tapped variant's material, brand and name to
 * analytics, then passes the variant to the home activity's link handling with the source label
 * "Banner".
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.horizontalview.OnItemClickListener;
import com.qualaro.model.ProductVariant2;

import java.util.List;

class HomeBannerClickListener implements OnItemClickListener {
    final HomeActivity activity;
    final List items;
    HomeBannerClickListener(HomeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position) {
        // items is a raw List, so each element is cast here; any entry that is not a
        // ProductVariant2 throws ClassCastException.
        ProductVariant2 variant = (ProductVariant2) items.get(position);
        AnalyticsTracker.trackBannerClick(variant.getMaterial(), variant.getBrand(), variant.getName());
        activity.handleLinkClick((ProductVariant2) items.get(position), "Banner");
    }
}
