/*
 * Button handler for the address delete confirmation that only closes the dialog, leaving the
 * address list and stored data as they were.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

class DismissDialogClickListener implements View.OnClickListener {
	final AddressDeleteListener parent;
	final AlertDialogBuilder dialog;

	DismissDialogClickListener(AddressDeleteListener parent,
			AlertDialogBuilder dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
