package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualaro.model.AppPreferences;

/**
 * Opens the configured Facebook link with the supplied intent; the same intent object is changed on
 * every click.
 */
class HelpFacebookClickListener implements View.OnClickListener {
    final HelpActivity activity;
    final Intent intent;
    HelpFacebookClickListener(HelpActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        // facebookUrl is read on each click, so the link follows the current AppPreferences value.
        intent.setData(Uri.parse(AppPreferences.facebookUrl));
        activity.startActivity(intent);
    }
}
