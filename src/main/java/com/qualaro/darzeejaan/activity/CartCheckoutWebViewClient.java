/*
 * WebView client for the cart checkout page. It refuses each URL navigation the WebView offers it,
 * and each time a page finishes loading it calls the cart activity's openCheckout with an empty
 * string.
 */
package com.qualaro.darzeejaan.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;

import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CartCheckoutWebViewClient extends WebViewClient {

    final CartActivity activity;

    CartCheckoutWebViewClient(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.openCheckout("");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

}
