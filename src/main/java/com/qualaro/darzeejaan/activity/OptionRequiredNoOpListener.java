/*
 * Dialog callback with an empty action, so confirming the option-required message leaves the
 * details screen as it was.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

class OptionRequiredNoOpListener implements DialogCallback {

    final KartRocketProductDetailsActivity activity;

    OptionRequiredNoOpListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // NO-OP
    }
}
