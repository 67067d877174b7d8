/*
 * Picasso completion callback given to each image load; both handlers are empty, so a load's
 * success or failure changes no state.
 */
package com.qualaro.horizontalview;

import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback 
{
	final ProductAdapter adapter;

	ImageLoadCallback(ProductAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onError() 
	{
	
	}

	@Override
	public void onSuccess()
	{
		
	}
}
