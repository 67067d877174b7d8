/*
 * Handles edit taps in the address list by storing the tapped address in AppState and opening
 * UserDetailsActivity to edit it.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;

import com.qualaro.model.AppState;
import com.qualaro.verticallistmodule.address.AddressListView;

class AddressEditListener implements AddressListView.OnButtonClickedListener {
	final ChooseAddressActivity activity;

	AddressEditListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEditButtonClicked(int position) {
		// No "userDetail" extra is added, so UserDetailsActivity takes its edit path and fills its
		// fields from this AppState value.
		AppState.setProductDetails(activity.addresses.get(position));
		Intent intent = new Intent(activity, UserDetailsActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onDeleteButtonClicked(int position) {

	}

	@Override
	public void onAddressSelected(int position) {

	}
}
