/*
 * On a tap on a pager image, stores the pager's product with AppState.setCurrentProduct and starts
 * ImageZoomActivity with an intent that carries no extras.
 */
package com.qualaro.darzeejaan.adapters;

import android.content.Intent;
import android.view.View;

import com.qualaro.darzeejaan.activity.ImageZoomActivity;
import com.qualaro.model.AppState;

class ImageClickListener implements View.OnClickListener {

final	ImagePagerAdapter pagerAdapter;
	ImageClickListener(ImagePagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(pagerAdapter.context,ImageZoomActivity.class);
		// Set before startActivity, so the product is already stored when the new activity is
		// launched.
		AppState.setCurrentProduct(pagerAdapter.product);
		pagerAdapter.context.startActivity(intent);

	}

}
