package com.qualaro.darzeejaan.activity;

import android.view.View;

class SplashExitListener implements View.OnClickListener {
    final c.a.a.a_2 dialog;
    final SplashScreenActivity activity;

    SplashExitListener(SplashScreenActivity activity, c.a.a.a_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.b();
        activity.finish();
    }
}
