package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class CartButtonListener implements View.OnClickListener {
    final c.a.a.a_2 dialog;
    final SearchResultsActivity activity;

    CartButtonListener(SearchResultsActivity activity, c.a.a.a_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.b();
        Intent cartIntent = new Intent(activity, CartActivity.class);
        cartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(cartIntent);
    }
}
