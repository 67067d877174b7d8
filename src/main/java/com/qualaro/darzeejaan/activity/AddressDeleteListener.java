/*
 * Reacts only to delete taps in the address list by opening a confirmation dialog; edit and
 * selection taps are ignored. The dialog's two buttons hand off to DismissDialogClickListener and
 * ConfirmDeleteClickListener, and the second one carries the tapped position.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.verticallistmodule.address.AddressListView;

import app.ui.dialog.AlertDialogBuilder;

/**
 * Asks for confirmation before deleting an address from the addresses view list
 */
class AddressDeleteListener implements AddressListView.OnButtonClickedListener {
	final ChooseAddressActivity activity;

	AddressDeleteListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEditButtonClicked(int position) {

	}

	@Override
	public void onDeleteButtonClicked(int position) {
		final AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
		dialog.setMessage("Are you sure you want to remove the address from your saved list?");
		dialog.setTitle("Warning:");
		// The "No" label sits on the positive button and only closes the dialog, while deletion is
		// wired to the negative "Yes" button.
		dialog.setPositiveButton("No", new DismissDialogClickListener(
				AddressDeleteListener.this, dialog));
		dialog.setNegativeButton("Yes", new ConfirmDeleteClickListener(
				AddressDeleteListener.this, dialog, position));
		dialog.show();
	}

	@Override
	public void onAddressSelected(int position) {

	}
}
