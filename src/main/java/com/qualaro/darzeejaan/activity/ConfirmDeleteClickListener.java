/*
 * Runs when the user confirms deleting an address: it removes the stored record, then updates the
 * in-memory list and the list view.
 */
package com.qualaro.darzeejaan.activity;

import android.util.Log;
import android.view.View;

import com.qualaro.darzeejaan.database.StoreQueries;

import app.ui.dialog.AlertDialogBuilder;

class ConfirmDeleteClickListener implements View.OnClickListener {
	final AddressDeleteListener parent;
	final AlertDialogBuilder dialog;
	final int position;

	ConfirmDeleteClickListener(AddressDeleteListener parent,
			AlertDialogBuilder dialog, int position) {
		this.parent = parent;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The dialog closes first, whatever the outcome of the delete.
		dialog.dismiss();
		// The record is found by the sort order of the address at the position captured when the
		// dialog opened.
		boolean addressDeleted = StoreQueries.deleteUser(parent.activity.addresses
				.get(position).getSortOrder(), parent.activity.addressManager);
		if (addressDeleted) {
			// The list item is removed and the view is given the shorter list only after a
			// successful delete; on failure the list stays as it was and only a debug log is
			// written.
			parent.activity.addresses.remove(position);
			parent.activity.showPopup("Message:",
					"Details deleted successfully");
			parent.activity.addressList
					.setSource(parent.activity.addresses);
		} else {
			Log.d("Error:", "Deleting address");
		}
	}
}
