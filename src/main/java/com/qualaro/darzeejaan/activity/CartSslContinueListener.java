/*
 * Dialog button handler that answers a certificate error by calling proceed on its
 * SslErrorHandler, so the WebView goes on loading the page despite the error.
 */
package com.qualaro.darzeejaan.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class CartSslContinueListener implements DialogInterface.OnClickListener {
    final CartWebViewClient parent;
    final SslErrorHandler handler;

    CartSslContinueListener(CartWebViewClient parent, SslErrorHandler handler) {
        this.parent = parent;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
