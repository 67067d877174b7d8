package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page so the user can rate it.
 */
class AboutRateClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutRateClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id is this app's own package name, so the page is always for the installed app.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
