/*
 * Continue button of the certificate dialog. It calls proceed on the stored SslErrorHandler, so
 * the WebView loads the page despite the certificate error.
 */
package com.qualaro.darzeejaan.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class ProductWebViewSslProceedListener implements DialogInterface.OnClickListener {

    final ProductWebViewClient webViewClient;
    final SslErrorHandler handler;

    ProductWebViewSslProceedListener(ProductWebViewClient webViewClient, SslErrorHandler handler) {
        this.webViewClient = webViewClient;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
