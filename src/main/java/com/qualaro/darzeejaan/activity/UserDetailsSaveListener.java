/*
 * Save button handler that passes the activity's current user object to saveAddress; all the
 * saving work happens in the activity.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class UserDetailsSaveListener implements View.OnClickListener {
    final UserDetailsActivity activity;

    UserDetailsSaveListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        activity.saveAddress(activity.user);

    }

}
