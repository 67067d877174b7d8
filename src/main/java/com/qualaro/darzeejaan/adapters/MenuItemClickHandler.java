/*
 * Handles the two favorite popup items. View opens a product details screen with the product's SKU
 * as the productId extra. Remove shows a yes/no dialog whose buttons go to RemoveConfirmListener
 * and CancelRemoveListener. Both listeners receive this handler and the dialog, and reach the
 * product and adapter through menuClickListener.
 */
package com.qualaro.darzeejaan.adapters;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.MenuItem;

import app.ui.dialog.AlertDialogBuilder;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.activity.KartRocketProductDetailsActivity;
import com.qualaro.darzeejaan.activity.ProductDetailsActivity;
import com.qualaro.model.AppPreferences;

class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {

	/**
	 * Gives access to the adapter and the product of the row whose menu was opened.
	 */
	final FavoriteMenuClickListener menuClickListener;

	MenuItemClickHandler(FavoriteMenuClickListener menuClickListener) {
		this.menuClickListener = menuClickListener;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.view_product:
			Intent intent = null;
			// The details screen depends on AppPreferences.platform; only the exact value
			// "KartRocket" picks the KartRocket activity.
			if(AppPreferences.platform.equals("KartRocket"))
			{
			    intent = new Intent(menuClickListener.adapter.context,
						KartRocketProductDetailsActivity.class);
			}else{
			    intent = new Intent(menuClickListener.adapter.context,
						ProductDetailsActivity.class);
			}
			// The details screen receives the SKU under the key productId.
			intent.putExtra("productId", menuClickListener.product.getSku());
			menuClickListener.adapter.context.startActivity(intent);
			break;
		case R.id.remove_product:
			final AlertDialogBuilder dialog = new AlertDialogBuilder(
					menuClickListener.adapter.context);
			// The product name is quoted in the message. Example: You're about to remove "Shirt"
			// from your favorite list. Are you sure?
			dialog.setMessage("You're about to remove "
					+ "\""
					+ menuClickListener.product.getName()
					+ "\""
					+ " from your favorite list. Are you sure?");
			dialog.setTitle("Warning:");
			// Both buttons receive the same dialog so that each can dismiss it.
			dialog.setPositiveButton("Yes", new RemoveConfirmListener(this, dialog));
			dialog.setNegativeButton("No", new CancelRemoveListener(this, dialog));
			dialog.show();
			break;
		}
		Log.d("Clicked", "Menu Item clicked");
		// Returns true for every item, including ids not matched above, so the click counts as
		// handled.
		return true;
	}

}
