/*
 * Forwards a click on a view to its activity's back handling; ViewUtils.setupToolbar installs one
 * as the toolbar's navigation listener.
 */
package com.qualaro.darzeejaan.utils;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final AppCompatActivity activity;

    BackClickListener(AppCompatActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
