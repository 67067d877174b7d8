/*
 * Mirrors the page's load progress, from 0 to 100, onto the browser activity's progress bar,
 * showing the bar while the page loads and hiding it once the page reports complete.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient {
    final BrowserActivity activity;

    BrowserChromeClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Shows the bar again after an earlier finished load hid it, such as when a new page
        // starts.
        if (newProgress < 100 && activity.progressBar.getVisibility() == View.GONE) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }

        activity.progressBar.setProgress(newProgress);

        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }

    }
}
