/*
 * WebView client for the cart's payment page. It blocks every navigation the page tries, cancels
 * the load on any certificate error, and when a page finishes passes the stored cart JSON to the
 * activity's submitOrder.
 */
package com.qualaro.darzeejaan.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;

import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CartWebViewClient extends WebViewClient {
    final CartActivity activity;
    final String cartJson;

    CartWebViewClient(CartActivity activity, String cartJson) {
        this.activity = activity;
        this.cartJson = cartJson;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true without loading anything means links and redirects from inside the page
        // go nowhere.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        activity.submitOrder(cartJson);
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
