/*
 * Shows the specs panel and hides both reviews and the description WebView. It also moves the
 * highlight colour from the description tab to the specs tab.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import com.qualaro.darzeejaan.R;

/**
 * Implements behaviour for the specs tab
 */
class ShowDetailsClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;

    ShowDetailsClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.specsLayout.setVisibility(View.VISIBLE);
        activity.reviewsLayout.setVisibility(View.GONE);
        activity.descriptionWebView.setVisibility(View.GONE);
        // Only the specs and description tabs are recoloured; reviews gets no tab colour change
        // here.
        activity.specsTab.setBackgroundColor(activity.getResources().getColor(R.color.primary_color));
        activity.descriptionTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
    }
}
