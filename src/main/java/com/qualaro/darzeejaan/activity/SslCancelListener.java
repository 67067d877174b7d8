/*
 * Dialog button handler that cancels the pending SSL error handler, so the WebView stops loading
 * the page whose certificate failed.
 */
package com.qualaro.darzeejaan.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelListener implements DialogInterface.OnClickListener {

    final CartCheckoutWebViewClient outer;
    final SslErrorHandler handler;

    SslCancelListener(CartCheckoutWebViewClient client, SslErrorHandler handler) { outer = client; this.handler = handler; }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        handler.cancel();
    }

}
