/*
 * Keeps navigation inside the browser activity's WebView and watches finished pages for an
 * order-success address. On a match it clears the stored cart and logs the order, using the
 * products and total passed in the starting intent. It shares two flags with the activity.
 * loadingFinished is set false when a load starts and true when it ends. redirect is set when a
 * new URL is requested before the previous load has finished. A finish that arrives during a
 * redirect only resets redirect, so the success checks and hiding the progress bar wait for the
 * final page.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;

class BrowserWebViewClient extends WebViewClient {
    final Intent intent;
    final BrowserActivity activity;

    BrowserWebViewClient(BrowserActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (!activity.loadingFinished) {
            activity.redirect = true;
        }

        activity.loadingFinished = false;
        // Loading the URL here and returning true keeps every link inside this WebView and runs
        // the flag bookkeeping above first.
        activity.webView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.loadingFinished = false;
        if (!activity.progressBar.isShown()) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (!activity.redirect) {
            activity.loadingFinished = true;
        }

        String products = intent.getStringExtra("products");
        String totalPrice = intent.getStringExtra("totalPrice");

        if(activity.loadingFinished && !activity.redirect) {

            // Two success patterns are checked, so checkout on either supported host ends with the
            // cart emptied and the order logged once per finished success page.
            if (url.contains("index.php?route=checkout/success")) {

                StoreQueries.clearCart(activity.store);

                AnalyticsTracker.trackOrderCompletedByProducts(products, totalPrice);
            }
            if (url.contains("thank_you") && url.contains("checkout.shopify.com")) {

                StoreQueries.clearCart(activity.store);

                  AnalyticsTracker.trackOrderCompletedByProducts(products, totalPrice);


            }
            if (activity.progressBar.isShown()) {
                activity.progressBar.setVisibility(View.GONE);
            }

        }else {
            activity.redirect = false;
        }


    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load, so a page with a bad certificate is never shown
        // in this browser.
        handler.cancel();
    }
}
