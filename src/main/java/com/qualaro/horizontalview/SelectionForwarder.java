/*
 * Passes each selected position on to the owning view's selectionListener field, and does nothing
 * when that field is null.
 */
package com.qualaro.horizontalview;

class SelectionForwarder implements OnItemSelectedListener
{
	final HorizontalRecyclerView recyclerView ;
	
	SelectionForwarder(HorizontalRecyclerView recyclerView)
	{
		this.recyclerView = recyclerView;
	}
	
	@Override
	public void onItemSelected(int position) 
	{
		if(null != recyclerView.selectionListener)
		{
			this.recyclerView.selectionListener.onItemSelected(position);
		}
	}
}
