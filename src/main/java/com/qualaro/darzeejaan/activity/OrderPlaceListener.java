package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

import com.qualaro.model.AppState;
import com.qualaro.model.ProductDetails;

class OrderPlaceListener implements View.OnClickListener {
    final UserDetailsActivity activity;
    final c.a.a.a_2 dialog;
    final ProductDetails order;

    OrderPlaceListener(UserDetailsActivity activity, c.a.a.a_2 dialog, ProductDetails order) {
        this.activity = activity;
        this.dialog = dialog;

        this.order = order;
    }

    @Override
    public void onClick(View v) {
        dialog.b();

        AppState.getCurrentListing().setDetails(order);

        Intent intent = new Intent(activity, OrderSummaryActivity.class);

        activity.startActivity(intent);

    }

}
