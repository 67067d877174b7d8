/*
 * Records which address the user picked so that ProceedToCheckoutClickListener can read it later;
 * edit and delete taps are ignored.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.verticallistmodule.address.AddressListView;

class AddressSelectionListener implements AddressListView.OnButtonClickedListener {
	final ChooseAddressActivity activity;

	AddressSelectionListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEditButtonClicked(int position) {

	}

	@Override
	public void onDeleteButtonClicked(int position) {

	}

	@Override
	public void onAddressSelected(int position) {
		// Any value other than -1 lets the checkout button go ahead.
		activity.selectedPosition = position;
	}
}
