/*
 * Callback for a tapped item, given its child view and adapter position.
 */
package com.qualaro.horizontalview;

import android.view.View;

public interface OnItemClickListener
{
	void onItemClick(View childView, int position);
}
