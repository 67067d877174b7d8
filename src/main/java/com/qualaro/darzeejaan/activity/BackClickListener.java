/*
 * Click listener that passes a view tap to the activity's onBackPressed, so the tap acts like the
 * system back key.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ChooseAddressActivity activity;

	BackClickListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
