/*
 * Dialog callback that OrderCompletionTask attaches after the failed-order alert; its onDone body
 * is empty.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

class OrderCompletionCallback implements DialogCallback {
    final OrderCompletionTask task;

    OrderCompletionCallback(OrderCompletionTask task) {
        this.task = task;
    }

    @Override
    public void onDone() {

    }
}
