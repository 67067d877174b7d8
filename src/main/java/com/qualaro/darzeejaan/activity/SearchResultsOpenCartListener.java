/*
 * Cart button on the search results screen: it starts CartActivity with a plain intent and does
 * not finish the results activity.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class SearchResultsOpenCartListener implements View.OnClickListener {
    final SearchResultsActivity activity;

    SearchResultsOpenCartListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent cartIntent = new Intent(activity, CartActivity.class);
        activity.startActivity(cartIntent);
    }
}
