/*
 * Turns touches on a RecyclerView into item clicks. Each intercepted event goes to a
 * GestureDetector whose TapGestureListener reports a single tap-up. When that happens over a
 * child, the listener gets that child and its adapter position.
 */
package com.qualaro.horizontalview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemClickTouchListener implements RecyclerView.OnItemTouchListener
{
	private OnItemClickListener listener;
	GestureDetector gestureDetector;

	public ItemClickTouchListener(Context context, OnItemClickListener listener)
	{
		this.listener = listener;
		this.gestureDetector = new GestureDetector(context, new TapGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event)
	{
		View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
		// The && chain short-circuits, so the detector only sees events that land on a child while
		// a listener is set; returning true consumes the tap's event.
		if (childView != null && listener != null && gestureDetector.onTouchEvent(event))
		{
			listener.onItemClick(childView, recyclerView.getChildPosition(childView));
			return true;
		}
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView view, MotionEvent motionEvent)
	{

	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
	{

	}
}
