/*
 * Switches the details area to the description tab. It hides specs and reviews, shows the
 * description WebView and loads HTML into it, then highlights the description tab and clears the
 * specs highlight.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import com.qualaro.darzeejaan.R;

class ShowDescriptionClickListener implements View.OnClickListener {

    final KartRocketProductDetailsActivity activity;

    ShowDescriptionClickListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.specsLayout.setVisibility(View.GONE);
        activity.reviewsLayout.setVisibility(View.GONE);
        activity.descriptionWebView.setVisibility(View.VISIBLE);
        final String mimeType = "text/html";
        final String encoding = "utf-8";
        // The viewport meta tag makes the WebView lay the content out at device width with an
        // initial scale of 1.
        String html = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /> " + activity.product.getThumbnailUrl();
        activity.descriptionWebView.loadData(html, mimeType, encoding);
        activity.descriptionTab.setBackgroundColor(activity.getResources().getColor(R.color.primary_color));
        activity.specsTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
    }
}
