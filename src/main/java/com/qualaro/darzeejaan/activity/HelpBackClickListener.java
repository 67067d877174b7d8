/*
 * Back control on the help screen; a click runs the activity's onBackPressed, the same as the
 * system back key.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class HelpBackClickListener implements View.OnClickListener {
    final HelpActivity activity;
    HelpBackClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
