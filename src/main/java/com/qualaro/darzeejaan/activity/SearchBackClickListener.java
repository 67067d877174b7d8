/*
 * Back arrow on the search screen; it routes the click through the activity's onBackPressed, the
 * same path as the system back key.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
