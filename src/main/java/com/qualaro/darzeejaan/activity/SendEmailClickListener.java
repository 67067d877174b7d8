/*
 * Help-screen click handler that starts a mail with only the recipient filled in.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualaro.model.AppPreferences;

/**
 * Opens a mail to the store's e-mail address (AppPreferences.storeEmail holds it).
 */
class SendEmailClickListener implements View.OnClickListener {
    final HelpActivity activity;

    SendEmailClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_SENDTO with a mailto: URI lets only mail apps take the intent.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppPreferences.storeEmail)));
    }
}
