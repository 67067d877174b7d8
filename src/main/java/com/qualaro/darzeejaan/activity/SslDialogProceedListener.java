/*
 * YES button of the certificate dialog. It calls proceed on the stored SslErrorHandler, so the
 * WebView loads the page despite the certificate error.
 */
package com.qualaro.darzeejaan.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslDialogProceedListener implements DialogInterface.OnClickListener {

    final ProductSslWebViewClient webViewClient;
    final SslErrorHandler handler;

    SslDialogProceedListener(ProductSslWebViewClient webViewClient, SslErrorHandler handler) {
        this.webViewClient = webViewClient;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
