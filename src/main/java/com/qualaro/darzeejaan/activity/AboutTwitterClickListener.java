package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualaro.model.AppPreferences;

/**
 * Opens AppPreferences.twitterUrl from the About screen through the intent AboutActivity passes
 * in; this class never creates one.
 */
class AboutTwitterClickListener implements View.OnClickListener {

    final AboutActivity activity;
    final Intent intent;

    AboutTwitterClickListener(AboutActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * The intent is reused across clicks. Each click overwrites its data with
     * AppPreferences.twitterUrl as read at that moment.
     */
    @Override
    public void onClick(View v) {
        intent.setData(Uri.parse(AppPreferences.twitterUrl));
        activity.startActivity(intent);
    }
}
