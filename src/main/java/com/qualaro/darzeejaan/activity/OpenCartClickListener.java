/*
 * Opens the cart screen from the category tree screen when the view it is attached to is clicked,
 * passing no extras.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class OpenCartClickListener implements View.OnClickListener{

    final CategoryTreeActivity activity;

    OpenCartClickListener(CategoryTreeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent cartIntent = new Intent(activity, CartActivity.class);
        activity.startActivity(cartIntent);
    }

}
