package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the contact (help) screen from the About screen.
 */
class AboutContactClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutContactClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new intent is built on each click, so nothing carries over between clicks.
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }
}
