/*
 * Shares the product's URL as plain text through the system chooser. The message has a fixed
 * subject and a body that names the store from AppPreferences.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

import com.qualaro.model.AppPreferences;

class ShareProductClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;

    ShareProductClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps before the load task finishes are ignored, so the shared URL always comes from the
        // product being displayed.
        if (activity.productLoaded) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "I found this awesome product in " + AppPreferences.storeName + " app. I am sure you would " +
                    "love it too: " + activity.product.getUrl();
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out this new product");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
    }
}
