/*
 * Turns a child-view click into a selection: the child view is dropped, and only its position goes
 * to the owning view's current selectionListener.
 */
package com.qualaro.horizontalview;

import android.view.View;

class ItemClickForwarder implements OnItemClickListener
{
	final HorizontalRecyclerView recyclerView ;
	
	ItemClickForwarder(HorizontalRecyclerView recyclerView)
	{
		this.recyclerView = recyclerView;
	}

	@Override
	public void onItemClick(View childView, int position)
	{
		this.recyclerView.selectionListener.onItemSelected(position);
	}
}
