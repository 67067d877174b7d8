/*
 * Builds a plain-text share intent that invites someone to the store app and shows the system
 * chooser, so the user picks which app sends it.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

import com.qualaro.model.AppPreferences;

class AboutShareListener implements View.OnClickListener
{
    final AboutActivity activity;

    AboutShareListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String app = "Hey! Check out this new shopping app, "+ AppPreferences.storeName + " . You can download it from here: http://play.google.com/store/apps/details?id=";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Inviting you to use"+ AppPreferences.storeName);
        // The package name goes after the fixed text, which completes the store link so it points
        // at this app's install page.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, app + activity.getPackageName());
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
}
