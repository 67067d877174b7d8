/*
 * Handles the product screen's popup menu. The share item opens a system chooser with an
 * invitation text and the store link. The view-cart item starts CartActivity with task flags. Any
 * other item id matches no case and does nothing. Every click is logged.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.MenuItem;

import com.qualaro.darzeejaan.R;
import com.qualaro.model.AppPreferences;

class ProductDetailsMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsMenuListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_product:
                final Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text ends with the app's store link, as the About screen shares it, and
                // the subject is built from AppPreferences.storeName.
                String shareText = "I found this awesome shopping app. I am sure you would love it too. Click here to download http://play.google.com/store/apps/details?id="+activity.getPackageName();
                String subject = "Inviting you to use "+AppPreferences.storeName;
                share.putExtra(Intent.EXTRA_SUBJECT, subject);
                share.putExtra(Intent.EXTRA_TEXT, shareText);
                // createChooser asks the user to pick a target app each time, with "Share via" as
                // the chooser title.
                activity.startActivity(Intent.createChooser(share, "Share via"));
                break;
            case R.id.view_cart:
                final Intent cartIntent = new Intent(activity, CartActivity.class);
                cartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                cartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                cartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(cartIntent);
                break;
        }
        Log.d("Clicked", "Menu Item clicked");
        // Returning true marks the click as handled, even for item ids that matched no case.
        return true;
    }
}
