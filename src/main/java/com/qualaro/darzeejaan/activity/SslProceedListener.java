package com.qualaro.darzeejaan.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Dialog button handler that lets a load continue despite a certificate error.
 */
class SslProceedListener implements DialogInterface.OnClickListener {

    final CartWebViewClient2 outer;
    final SslErrorHandler handler;

    SslProceedListener(CartWebViewClient2 w, SslErrorHandler h) { outer = w; handler = h; }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        // The handler is resolved once by this call.
        handler.proceed();
    }

}
