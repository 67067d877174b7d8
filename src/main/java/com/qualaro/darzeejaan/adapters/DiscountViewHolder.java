/*
 * Caches the description TextView of a discount row so that DiscountAdapter skips findViewById on
 * recycled rows.
 */
package com.qualaro.darzeejaan.adapters;

import android.widget.TextView;

class DiscountViewHolder {
	public DiscountViewHolder() {
	}
		
		TextView descriptionText;
	}
