/*
 * Menu control that opens the activity's drawerLayout on drawerContainer. That view must be a
 * drawer child of the layout, otherwise openDrawer throws IllegalArgumentException.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Opens the drawer.
 */
class HomeOpenDrawerClickListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeOpenDrawerClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(activity.drawerContainer);
    }
}
