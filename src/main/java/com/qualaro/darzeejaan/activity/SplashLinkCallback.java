/*
 * Continues splash startup after a boolean check; false or a failure shows the maintenance dialog.
 * With true and no incoming link, it fetches app settings for a normal start, and with a link it
 * routes by path. A products path searches for the part after products/. A collections path stores
 * a collection or search term in activity.route and carries on with startup. A search path with a
 * q= query opens keyword results. Any other path longer than one character opens the whole link in
 * the in-app browser.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;

import com.qualaro.darzeejaan.data.ParseRepository;
import com.qualaro.darzeejaan.data.ResultCallback;

class SplashLinkCallback implements ResultCallback<Boolean> {

    final SplashScreenActivity activity;

    SplashLinkCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {

            if (activity.launchUri == null && activity.urlExtra == null) {
                activity.fetchAppSettings();
            } else {


                // The checks run in this order, so a path that contains both products and
                // collections is handled as a product link.
                if (activity.path.contains("products")) {
                    try {
                        String[] split = activity.path.split("products/");
                        // For example, /products/blue-shirt splits into "/" and "blue-shirt", so
                        // route becomes blue-shirt and is used as the search term.
                        activity.route = split[1];
                        ParseRepository.searchProducts(activity.route, new SplashProductCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A path that ends at "products" opens Home.
                        activity.fetchAppSettings();
                    }
                } else if (activity.path.contains("collections")) {
                    if (activity.query != null && activity.query.contains("q=")) {
                        // Limit 2 keeps any later q= inside the value, and plus signs become
                        // spaces, so q=red+dress gives red dress.
                        String[] split = activity.query.split("q=", 2);
                        if (split[1].contains("+")) {
                            split[1] = split[1].replace("+", " ");
                        }
                        activity.route = split[1];
                    } else {
                        String[] split = activity.path.split("collections/");
                        // A path that ends at "collections" keeps the empty route and opens Home.
                        if (split.length > 1)
                            activity.route = split[1];
                    }


                    // The route stays on the activity for later startup steps;
                    // SplashCategoryCallback compares it with each category URL.
                    activity.fetchAppSettings();

                } else if (activity.path.contains("search")) {
                    if (activity.query != null && activity.query.contains("q=")) {
                        String[] split = activity.query.split("q=", 2);

                        if (split[1].contains("+")) {
                            split[1] = split[1].replace("+", " ");
                        }
                        activity.route = split[1];
                        Intent intent = new Intent(activity, SearchResultsActivity.class);
                        intent.putExtra("keyword", activity.route);
                        intent.putExtra("toolbarTitle", activity.route);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        activity.fetchAppSettings();
                    }
                } else if (activity.path.length() > 1) {

                    // A path longer than one character reaches here, so a bare "/" falls through
                    // to the normal start instead.
                    Intent intent = new Intent(activity, BrowserActivity.class);
                    intent.putExtra("url", activity.uriString);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                } else {
                    activity.fetchAppSettings();
                }


            }
        } else {
            activity.showMaintenanceDialog();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.showMaintenanceDialog();
    }
}
