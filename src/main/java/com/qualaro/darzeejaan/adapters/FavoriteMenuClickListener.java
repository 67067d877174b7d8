/*
 * Opens a popup menu anchored at a favorite row's overflow button, and passes item clicks to a
 * MenuItemClickHandler. That handler reads the adapter and product kept here to act on the right
 * row.
 */
package com.qualaro.darzeejaan.adapters;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.qualaro.darzeejaan.R;
import com.qualaro.model.Product2;

class FavoriteMenuClickListener implements View.OnClickListener {

final	FavoriteAdapter adapter;
final    FavoriteViewHolder holder;
final    Product2 product;

	FavoriteMenuClickListener(FavoriteAdapter adapter,FavoriteViewHolder holder,Product2 product) {
		this.adapter = adapter;
		this.holder = holder;
		this.product = product;
	}

	@Override
	public void onClick(View v) {

		// A new popup is built from the adapter's context on every click.
		PopupMenu popup = new PopupMenu( adapter.context,holder.overflowLayout);
		//Inflating the Popup using xml file
		popup.getMenuInflater().inflate(R.menu.menu_favorite, popup.getMenu());

		//registering popup with OnMenuItemClickListener
		popup.setOnMenuItemClickListener(new MenuItemClickHandler(this));
		popup.show();
	}

}
