/*
 * Dialog callback for the address screen; closing one of its popups starts no further action.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

class PopupCloseCallback implements DialogCallback {
	final ChooseAddressActivity activity;

	PopupCloseCallback(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// nothing to do here
	}
}
