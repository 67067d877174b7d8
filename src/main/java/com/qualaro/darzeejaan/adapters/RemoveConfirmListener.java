/*
 * Carries out a confirmed favorite removal. It drops the product from the adapter's list, deletes
 * it from storage by SKU, reports the new list to the product listener, refreshes the list view
 * and closes the dialog.
 */
package com.qualaro.darzeejaan.adapters;

import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

import com.qualaro.darzeejaan.database.StoreQueries;

class RemoveConfirmListener implements View.OnClickListener {

	final MenuItemClickHandler menuHandler;
	final AlertDialogBuilder dialog;

	RemoveConfirmListener(MenuItemClickHandler menuHandler,
			AlertDialogBuilder dialog) {
		this.menuHandler = menuHandler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The in-memory list is changed first, so the callback and the refresh both see the
		// shortened list.
		menuHandler.menuClickListener.adapter.products
				.remove(menuHandler.menuClickListener.product);
		StoreQueries.removeFavorite(
				menuHandler.menuClickListener.product.getSku(),
				menuHandler.menuClickListener.adapter.favoriteStore);
        // productListener must already be set through setProductListener, because it is called
        // with no null check.
        menuHandler.menuClickListener.adapter.productListener
                .onProductsChanged(menuHandler.menuClickListener.adapter.products);
		menuHandler.menuClickListener.adapter.notifyDataSetChanged();
		dialog.dismiss();

	}

}
