/*
 * WebView client for the product page. It keeps the WebView from following links, tells the
 * activity when a page finishes loading, and asks the user how to treat an invalid certificate.
 * The user's answer goes back to the WebView through the SslErrorHandler held by the two dialog
 * listeners.
 */
package com.qualaro.darzeejaan.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v7.app.AlertDialog;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Implements the WebViewClient for Ssl sites
 */
class ProductSslWebViewClient extends WebViewClient {

    final KartRocketProductDetailsActivity activity;

    ProductSslWebViewClient(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself, and nothing here loads it
        // instead, so taps on links do not navigate.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.onPageLoaded();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The certificate error stays pending until the user taps YES or CANCEL; the matching
        // listener then resolves the handler.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Ssl Certificate for this site is invalid. Do you wish to continue?");
        builder.setPositiveButton("YES", new SslDialogProceedListener(this, handler));
        builder.setNegativeButton("CANCEL", new SslDialogCancelListener(this, handler));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}
