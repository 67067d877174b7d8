/*
 * Finishes a product link from the splash screen. The first search result opens in the product
 * details screen in a new task that replaces the splash, and a failed search shows the maintenance
 * dialog. It reaches the activity through the SplashLinkCallback that created it.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;

import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.model.Product2;

import java.util.List;

class SplashProductCallback implements ResultCallback<List<Product2>> {
    final SplashLinkCallback parent;

    SplashProductCallback(SplashLinkCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(List<Product2> result) {
        if (result.size() > 0) {
            // Only the first match is used, and any further results from the search are ignored.
            Product2 product = result.get(0);

                Intent intent = new Intent(parent.activity, ProductDetailsActivity.class);
                intent.putExtra("productId", product.getSku());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                parent.activity.startActivity(intent);

        } else {
            // No such product: the start goes on to Home.
            parent.activity.fetchAppSettings();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        parent.activity.showMaintenanceDialog();
    }
}
