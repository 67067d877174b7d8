package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualaro.model.AppPreferences;

/**
 * Opens the configured email link; setData replaces the earlier URI on the shared intent.
 */
class AboutEmailClickListener implements View.OnClickListener {
    final AboutActivity activity;
    final Intent intent;
    AboutEmailClickListener(AboutActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        intent.setData(Uri.parse(AppPreferences.facebookUrl));
        activity.startActivity(intent);
    }
}
