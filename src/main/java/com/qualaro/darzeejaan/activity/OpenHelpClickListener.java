/*
 * Opens the help screen on top of the product details screen. No extras are passed, so the help
 * screen gets no product context.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class OpenHelpClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;

    OpenHelpClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
    }
}
