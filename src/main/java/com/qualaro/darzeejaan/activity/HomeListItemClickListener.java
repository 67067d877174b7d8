/*
 * Handles taps on adapter list rows on the home screen. The row position indexes the held list,
 * and the variant goes to handleLinkClick with an empty source label and no analytics call, unlike
 * banner, grid and slider taps.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;
import android.widget.AdapterView;

import com.qualaro.model.ProductVariant2;

import java.util.List;

class HomeListItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;
    final List items;
    HomeListItemClickListener(HomeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.handleLinkClick((ProductVariant2) items.get(position), "");
    }
}
