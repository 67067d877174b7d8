/*
 * Opens UserDetailsActivity with the "New User" marker, so that screen starts from an empty record
 * and inserts rather than updates on save.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

class NewUserClickListener implements View.OnClickListener {
	final ChooseAddressActivity activity;

	NewUserClickListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, UserDetailsActivity.class);
		intent.putExtra("userDetail", "New User");
		activity.startActivity(intent);
	}
}
