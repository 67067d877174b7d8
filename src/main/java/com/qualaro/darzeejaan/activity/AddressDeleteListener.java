package com.qualaro.darzeejaan.activity;

import com.qualaro.verticallistmodule.address.AddressListView;

import c.a.a.a_2;

/**
 * Asks for confirmation before deleting an address from the addresses view list
 */
class AddressDeleteListener implements AddressListView.OnButtonClickedListener {
	/**
	 * Deletion itself is done by ConfirmDeleteClickListener once the user confirms.
	 */
	final ChooseAddressActivity activity;

	AddressDeleteListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEditButtonClicked(int position) {

	}

	@Override
	public void onDeleteButtonClicked(int position) {
		final a_2 dialog = new a_2(activity);
		dialog.b("Are you sure you want to remove the address from your saved list?");
		dialog.a("Warning:");
		dialog.a("No", new DismissDialogClickListener(
				AddressDeleteListener.this, dialog));
		dialog.b("Yes", new ConfirmDeleteClickListener(
				AddressDeleteListener.this, dialog, position));
		dialog.a();
	}

	@Override
	public void onAddressSelected(int position) {

	}
}
