package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Calls the drawer's h method with the drawer container.
 */
class HomeRetryClickListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeRetryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.h(activity.drawerContainer);
    }
}
