/*
 * Handles the product screen's popup menu. The share item sends a plain-text message naming the
 * store and the activity's shareUrl through the system chooser, and the view-cart item opens the
 * cart screen. Any other item is ignored. Every click, handled or not, is logged and reported to
 * PopupMenu as consumed.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.MenuItem;

import com.qualaro.darzeejaan.R;
import com.qualaro.model.AppPreferences;

class ProductMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final KartRocketProductDetailsActivity activity;

    ProductMenuItemClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_product:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Uses activity.shareUrl, whereas ShareProductClickListener uses product.getUrl().
                String shareBody = "I found this awesome product in " + AppPreferences.storeName + " app. I am sure you would " +
                        "love it too: " + activity.shareUrl;
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out this new product");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the app picker appear each time instead of a remembered
                // default app.
                activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            case R.id.view_cart:
                Intent intent = new Intent(activity, CartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
        Log.d("Clicked", "Menu Item clicked");
        return true;
    }
}
