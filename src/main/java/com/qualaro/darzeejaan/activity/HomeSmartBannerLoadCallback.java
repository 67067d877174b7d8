package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.model.ProductVariant2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the smart banner list at its slot, then asks the activity to render if every slot is filled.
 */
class HomeSmartBannerLoadCallback implements ResultCallback<List<ProductVariant2>> {
    final HomeActivity activity;
    final int index;
    HomeSmartBannerLoadCallback(HomeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(List<ProductVariant2> result) {
        // index must already exist in sectionData; a reply replaces whatever the slot held, and
        // each reply triggers a render check.
        activity.sectionData.set(index, result);
        activity.renderIfAllLoaded();
    }

    /**
     * A failure fills the slot with an empty list, so the other sections still render.
     */
    @Override
    public void onFailure(String error) {
        onSuccess(new ArrayList<ProductVariant2>());
    }
}
