/*
 * Button handler on the order success screen that passes control to the activity's goHome method.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class OrderSuccessClickListener implements View.OnClickListener {

    final OrderSuccessActivity activity;

    OrderSuccessClickListener(OrderSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goHome();
    }
}
