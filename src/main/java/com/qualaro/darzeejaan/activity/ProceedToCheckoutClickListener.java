/*
 * Moves from choosing an address to the order summary, and blocks that step until an address has
 * been picked.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

import com.qualaro.model.AppState;

class ProceedToCheckoutClickListener implements View.OnClickListener {
	final ChooseAddressActivity activity;

	ProceedToCheckoutClickListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// -1 means no address has been chosen yet, so a popup asks for one instead.
		if (activity.selectedPosition != -1) {
			// The chosen address is attached to the current listing before OrderSummaryActivity
			// opens.
			AppState.getCurrentListing().setDetails(
					activity.addresses.get(activity.selectedPosition));
			Intent intent = new Intent(activity, OrderSummaryActivity.class);
			activity.startActivity(intent);
		} else {
			activity.showPopup("Warning:", "Kindly choose an address.");
		}
	}
}
