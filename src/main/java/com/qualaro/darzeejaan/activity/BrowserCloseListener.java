/*
 * Closes the in-app browser screen on click by finishing its activity, without stepping back
 * through the WebView's history.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class BrowserCloseListener implements View.OnClickListener {
    final BrowserActivity activity;

    BrowserCloseListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
