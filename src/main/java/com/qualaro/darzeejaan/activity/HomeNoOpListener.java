/*
 * Dialog callback with an empty onDismiss, so closing the dialog triggers no further action.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

class HomeNoOpListener implements DialogCallback {
    final HomeActivity activity;
    HomeNoOpListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
