/*
 * Click listener that closes the OptionPopup it was built with, calling close() on every tap of
 * whichever view it is set on.
 */
package com.qualaro.darzeejaan.view;

import android.view.View;

/**
 * Close button of an OptionPopup.
 */
class OptionPopupCloseListener implements View.OnClickListener {
    final OptionPopup popup;

    OptionPopupCloseListener(OptionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.close();
    }
}
