package com.qualaro.verticallistmodule.smart_banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.qualaro.model.ProductVariant2;

import java.util.List;

import org.json.JSONObject;

/**
 * Vertical, non-nested-scrolling list of banner images, one row per banner in list order, so the
 * adapter position of a tapped row is the banner's index.
 */
public class SmartBannersView extends RecyclerView {

    SmartBannerAdapter bannerAdapter;

    public SmartBannersView(Context context) {
        super(context);
        bannerAdapter = new SmartBannerAdapter(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so this list does not take scroll gestures from the screen that
        // contains it.
        setNestedScrollingEnabled(false);
        setAdapter(bannerAdapter);
    }

    /**
     * Shows the banners, each image loaded from getSize() with the placeholder until it arrives.
     * The section config is not read here.
     */
    public void setSource(List<ProductVariant2> banners, JSONObject config, int placeholder) {
        // The list is kept by reference, not copied.
        bannerAdapter.banners = banners;
        bannerAdapter.placeholder = placeholder;
        // Full refresh: every row is bound again, since the change is not tracked per banner.
        bannerAdapter.notifyDataSetChanged();
    }
}
