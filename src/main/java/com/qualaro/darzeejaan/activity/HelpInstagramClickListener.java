package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualaro.model.AppPreferences;

/**
 * Opens the configured Instagram link; setData replaces the earlier URI on the shared intent each
 * click.
 */
class HelpInstagramClickListener implements View.OnClickListener {
    final HelpActivity activity;
    final Intent intent;
    HelpInstagramClickListener(HelpActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        // instagramUrl is read per click; Uri.parse accepts any string without checking it.
        intent.setData(Uri.parse(AppPreferences.instagramUrl));
        activity.startActivity(intent);
    }
}
