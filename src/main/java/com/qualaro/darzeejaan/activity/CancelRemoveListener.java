package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Handler for "No" on the remove dialog; the cart is left unchanged.
 */
class CancelRemoveListener implements View.OnClickListener {

    final CartContentListener parent;
    final c.a.a.a_2 dialog;

    CancelRemoveListener(CartContentListener p, c.a.a.a_2 b) { parent = p; dialog = b; }

    @Override
    public void onClick(View v) {
        dialog.b();
    }

}
