/*
 * Runnable that sets HomeActivity.exitPending back to false each time it runs; the code that posts
 * it decides when.
 */
package com.qualaro.darzeejaan.activity;

class HomeResetFlagRunnable implements Runnable {
    final HomeActivity activity;
    HomeResetFlagRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
