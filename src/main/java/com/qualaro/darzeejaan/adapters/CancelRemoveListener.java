/*
 * Dismisses the remove-favorite confirmation dialog built by MenuItemClickHandler and changes
 * nothing else, so the product stays in the favorites list.
 */
package com.qualaro.darzeejaan.adapters;

import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

class CancelRemoveListener implements View.OnClickListener {

	final MenuItemClickHandler menuHandler;
	final AlertDialogBuilder dialog;

	CancelRemoveListener(MenuItemClickHandler menuHandler,
			AlertDialogBuilder dialog) {
		this.menuHandler = menuHandler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}

}
