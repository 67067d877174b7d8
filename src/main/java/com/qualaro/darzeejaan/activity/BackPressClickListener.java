/*
 * Sends taps on the close button to the activity's own back handling, so the button acts exactly
 * like the system back key.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Implements behaviour for the back/close button
 */
class BackPressClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;

    BackPressClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
