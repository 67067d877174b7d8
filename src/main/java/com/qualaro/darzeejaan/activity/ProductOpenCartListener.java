/*
 * Cart button on the product screen: starts CartActivity with a plain intent and no flags, unlike
 * the menu and dialog cart launches.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class ProductOpenCartListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductOpenCartListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent openCartIntent = new Intent(activity, CartActivity.class);
        activity.startActivity(openCartIntent);
    }
}
