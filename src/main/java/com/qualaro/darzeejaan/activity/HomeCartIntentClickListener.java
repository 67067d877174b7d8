/*
 * Cart control on the home screen. It builds an intent for the cart screen, sets its launch flags
 * and starts it from the home activity without closing anything first.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class HomeCartIntentClickListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeCartIntentClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, CartActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }
}
