/*
 * Returns from the order failure screen to home. With FLAG_ACTIVITY_CLEAR_TOP, if home is already
 * in the task, the screens above it are closed rather than a second home being stacked.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class OrderFailureHomeClickListener implements View.OnClickListener {

    final OrderFailureActivity activity;

    OrderFailureHomeClickListener(OrderFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
