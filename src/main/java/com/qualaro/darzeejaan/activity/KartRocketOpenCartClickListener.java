/*
 * Opens the cart screen from the product details screen. The intent carries no flags or extras, so
 * the details screen stays below it.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class KartRocketOpenCartClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;

    KartRocketOpenCartClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CartActivity.class);
        activity.startActivity(intent);
    }
}
