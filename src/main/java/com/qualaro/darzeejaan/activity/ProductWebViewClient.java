/*
 * WebView client for the product description. It behaves like the SSL variant, but it reports page
 * completion through onWebPageFinished with an empty string and uses its own proceed and cancel
 * listeners for certificate errors.
 */
package com.qualaro.darzeejaan.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v7.app.AlertDialog;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductWebViewClient extends WebViewClient {

    final KartRocketProductDetailsActivity activity;

    ProductWebViewClient(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the WebView from following any link, so the loaded content stays in
        // place.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.onWebPageFinished("");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Ssl Certificate invalid");
        builder.setPositiveButton("continue", new ProductWebViewSslProceedListener(this, handler));
        builder.setNegativeButton("cancel", new ProductWebViewSslCancelListener(this, handler));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}
