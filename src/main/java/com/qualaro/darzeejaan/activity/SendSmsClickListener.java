package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualaro.model.AppPreferences;

/**
 * Opens a text message to the store's phone number (AppPreferences.storePhone holds it).
 */
class SendSmsClickListener implements View.OnClickListener {
    final HelpActivity activity;

    SendSmsClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // startActivity throws ActivityNotFoundException when no installed app handles smsto
        // links.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + AppPreferences.storePhone)));
    }
}
