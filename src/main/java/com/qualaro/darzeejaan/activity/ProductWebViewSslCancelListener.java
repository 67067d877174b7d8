/*
 * Cancel button of the certificate dialog. It calls cancel on the stored SslErrorHandler, so the
 * WebView does not load the page with the invalid certificate.
 */
package com.qualaro.darzeejaan.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class ProductWebViewSslCancelListener implements DialogInterface.OnClickListener {

    final ProductWebViewClient webViewClient;
    final SslErrorHandler handler;

    ProductWebViewSslCancelListener(ProductWebViewClient webViewClient, SslErrorHandler handler) {
        this.webViewClient = webViewClient;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
