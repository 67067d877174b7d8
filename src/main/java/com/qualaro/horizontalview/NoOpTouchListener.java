/*
 * Item touch listener that observes events without acting: every case of its switch is empty and
 * onInterceptTouchEvent always returns false, so no event is consumed and RecyclerView's own
 * scrolling and other listeners proceed unchanged.
 */
package com.qualaro.horizontalview;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

class NoOpTouchListener  implements RecyclerView.OnItemTouchListener
{
	final HorizontalRecyclerView recyclerView ;
	
	NoOpTouchListener(HorizontalRecyclerView recyclerView)
	{
		this.recyclerView = recyclerView;
	}
	
	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
	{
		
		
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) 
	{
		
		switch (e.getAction()) 
    	{
    		case MotionEvent.ACTION_DOWN:
    			
    			break;
    			
    		case MotionEvent.ACTION_MOVE:
    	        break;
			case MotionEvent.ACTION_UP:
				
				break;
				
    	} 
		
		
		
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e)
	{
		
	}
}
