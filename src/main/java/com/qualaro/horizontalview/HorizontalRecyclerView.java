/*
 * Shows a list of Product2 items in a horizontal RecyclerView. The one-argument constructor
 * attaches an ItemClickTouchListener whose ItemClickForwarder passes each tapped position to
 * whatever selectionListener is current. setProducts then installs the layout manager and a
 * ProductAdapter, and nothing is displayed until it has been called.
 */
package com.qualaro.horizontalview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.qualaro.model.Product2;

import java.util.List;

public class HorizontalRecyclerView extends RecyclerView
{
	Context context;
	OnItemSelectedListener selectionListener;
	ProductAdapter adapter;
	CustomLinearLayoutManager layoutManager ;
	
	public HorizontalRecyclerView(Context context) 
	{
		super(context);
		this.context = context;
		
		// Taps reach selectionListener through ItemClickForwarder, which reads the field at click
		// time, so a later setSelectionListener call redirects them without registering anything
		// again.
		this.addOnItemTouchListener(new ItemClickTouchListener(context,new ItemClickForwarder(this)));
		this.setSelectionListener(new SelectionForwarder(this));
		
		this.setNestedScrollingEnabled(false);
	}
	
	public HorizontalRecyclerView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.context = context;
	}
	
	public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	
	/**
	 * Each call builds a fresh layout manager and adapter and adds one more NoOpTouchListener; the
	 * adapter keeps the given list by reference.
	 */
	public void setProducts(List<Product2> products , int defaultImageId)
	{
		this.setHasFixedSize(true);
		this.addOnItemTouchListener(new NoOpTouchListener(this));
		layoutManager = new CustomLinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false);
		layoutManager.setAutoMeasureEnabled(true);
		this.setLayoutManager(layoutManager);
		adapter = new ProductAdapter(context, products, defaultImageId);
		this.setAdapter(adapter);
		
	}
	
	public void setSelectionListener(OnItemSelectedListener selectionListener)
	{
		this.selectionListener = selectionListener;
	}
	
}
