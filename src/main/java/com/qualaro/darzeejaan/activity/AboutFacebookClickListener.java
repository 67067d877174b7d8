package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualaro.model.AppPreferences;

/**
 * Opens the configured Facebook link; setData replaces the earlier URI on the shared intent.
 */
class AboutFacebookClickListener implements View.OnClickListener {
    final AboutActivity activity;
    final Intent intent;
    AboutFacebookClickListener(AboutActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        // The URL is read from AppPreferences at click time, so a later change to facebookUrl
        // takes effect on the next click.
        intent.setData(Uri.parse(AppPreferences.facebookUrl));
        activity.startActivity(intent);
    }
}
