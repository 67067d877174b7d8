/*
 * Item click handler for the cart list whose body is empty, so clicking a cart row has no effect.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;
import android.widget.AdapterView;

class CartItemClickListener implements AdapterView.OnItemClickListener {

    final CartActivity activity;

    CartItemClickListener(CartActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
    }

}
