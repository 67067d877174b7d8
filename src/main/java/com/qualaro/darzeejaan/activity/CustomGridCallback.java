/*
 * Passes loaded product variants to the grid activity on success; on failure the error text is
 * dropped and a generic retry message is shown.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.model.ProductVariant2;

import java.util.List;

class CustomGridCallback implements ResultCallback<List<ProductVariant2>> {
	final CustomGridActivity activity;

	CustomGridCallback(CustomGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<ProductVariant2> result) {
		activity.setupGrid(result);
	}

	@Override
	public void onFailure(String error) {
		activity.showDialog("Message:", "Please try again after sometime");
	}
}
