/*
 * Search control on the home screen; a click starts the search screen with a plain intent that has
 * no extras or flags.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class HomeSearchClickListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeSearchClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SearchActivity.class);
        activity.startActivity(i);
    }
}
