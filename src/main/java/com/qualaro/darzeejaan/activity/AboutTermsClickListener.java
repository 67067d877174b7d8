/*
 * Click handler on the about screen that puts the terms address into an intent it was handed and
 * starts that intent. The same intent object is reused, so each click overwrites its data before
 * launching.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualaro.model.AppPreferences;

/**
 * Opens the URI held in AppPreferences.termsUrl using the intent supplied by AboutActivity.
 */
class AboutTermsClickListener implements View.OnClickListener {
    final AboutActivity activity;
    final Intent intent;

    AboutTermsClickListener(AboutActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        intent.setData(Uri.parse(AppPreferences.termsUrl));
        activity.startActivity(intent);
    }
}
