package com.qualaro.darzeejaan.adapters;

import android.view.View;

import c.a.a.a_2;

/**
 * Cancels removal; the favorite list and store are left as they were.
 */
class CancelRemoveListener implements View.OnClickListener {

	final MenuItemClickHandler menuHandler;
	final a_2 dialog;

	CancelRemoveListener(MenuItemClickHandler menuHandler,
			a_2 dialog) {
		this.menuHandler = menuHandler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.b();

	}

}
