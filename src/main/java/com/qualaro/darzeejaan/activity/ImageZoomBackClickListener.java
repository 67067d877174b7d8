/*
 * Back control on the image zoom screen; a click hands off to the activity's onBackPressed, just
 * like the system back key.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class ImageZoomBackClickListener implements View.OnClickListener {
    final ImageZoomActivity activity;
    ImageZoomBackClickListener(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
