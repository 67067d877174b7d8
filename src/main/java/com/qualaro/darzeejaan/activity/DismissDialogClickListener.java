package com.qualaro.darzeejaan.activity;

import android.view.View;

import c.a.a.a_2;

/**
 * Dismisses the confirmation without deleting anything.
 */
class DismissDialogClickListener implements View.OnClickListener {
	final AddressDeleteListener parent;
	final a_2 dialog;

	DismissDialogClickListener(AddressDeleteListener parent,
			a_2 dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.b();
	}
}
