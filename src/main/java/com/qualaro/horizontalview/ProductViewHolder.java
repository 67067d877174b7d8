/*
 * Holds one item's child views, found once by ResourceIds when the holder is built so that each
 * bind can set them directly; the casts expect the inflated layout to hold views of these types
 * under these ids.
 */
package com.qualaro.horizontalview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaro.customviews.CustomRatingBar;
import com.qualaro.resourceids.ResourceIds;

public class ProductViewHolder extends RecyclerView.ViewHolder
{
	final ProductAdapter adapter;
	/**
	 * Checked by the adapter before starting an image load; it starts false for each new holder.
	 */
	Boolean imageLoaded = false;

	TextView productText;
	ImageView productImage;
	RelativeLayout parent;

	TextView sellingPrice;
	TextView retailPrice;
	TextView discountText;
	
	CustomRatingBar ratingBar;

	public ProductViewHolder(ProductAdapter adapter ,View itemView)
	{
		super(itemView);
		this.adapter = adapter;
		productText = (TextView) itemView.findViewById(ResourceIds.product_text);
		productImage = (ImageView) itemView.findViewById(ResourceIds.product_image);
		parent = (RelativeLayout) itemView.findViewById(ResourceIds.parent);

		this.sellingPrice = (TextView) itemView.findViewById(ResourceIds.selling_price);
		this.retailPrice = (TextView) itemView.findViewById(ResourceIds.retail_price);
		this.discountText = (TextView) itemView.findViewById(ResourceIds.discount_textview);
		
		this.ratingBar = (CustomRatingBar) itemView.findViewById(ResourceIds.rating_bar);
		
		
	}
}
