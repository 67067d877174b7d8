/*
 * Returning true from onSingleTapUp makes the GestureDetector report a completed single tap, which
 * ItemClickTouchListener treats as an item click.
 */
package com.qualaro.horizontalview;

import android.view.GestureDetector;
import android.view.MotionEvent;

 class TapGestureListener extends GestureDetector.SimpleOnGestureListener
 {
	final ItemClickTouchListener touchListener;

	 TapGestureListener(ItemClickTouchListener touchListener)
	{
		this.touchListener = touchListener;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return true;
	}
}
