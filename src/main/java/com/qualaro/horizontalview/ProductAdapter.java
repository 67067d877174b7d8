/*
 * Binds a list of Product2 to item views for the horizontal list. onCreateViewHolder inflates one
 * item layout into a ProductViewHolder. onBindViewHolder fills in the name, rating and sale price,
 * adds a struck-through list price with a percent-off label when discounted, and starts a Picasso
 * image load. The list is held by reference, so getItemCount reports its current size.
 */
package com.qualaro.horizontalview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.qualaro.resourceids.LayoutIds;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder>
{

	private List<Product2> products;
	Context context;
	private int placeholderResId;
	
	public ProductAdapter(Context context, List<Product2> products,int placeholderResId)
	{      
		this.products = products;
		this.context = context;
		this.placeholderResId = placeholderResId;
	}

	@Override
	public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{  
		View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(LayoutIds.template_twowayview, viewGroup, false);
		return new ProductViewHolder(this , itemView);
	}

	@Override
	public void onBindViewHolder(final ProductViewHolder productViewHolder, final int position)
	{
		// The pattern "##.###" prints up to three fractional digits and drops trailing zeros, so
		// 19.5 shows as 19.5 and 20.0 as 20.
		NumberFormat formatter = new DecimalFormat("##.###");
		Product2 product = products.get(position);
		productViewHolder.productText.setText(product.getName());
		
		try 
		{
			// A rating of zero or less hides the bar; any exception while reading or showing the
			// rating is printed, and the bind carries on.
			if(product.getRating() > 0.0f)
			{
				productViewHolder.ratingBar.setVisibility(View.VISIBLE);
				productViewHolder.ratingBar.setScore(product.getRating());
			}
			else 
			{
				productViewHolder.ratingBar.setVisibility(View.GONE);
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			
		}
		
		productViewHolder.sellingPrice.setText(AppState.getCurrencySymbol() +formatter.format(product.getSalePrice()));
		// Hidden unless the product is discounted, so a rebound holder shows no earlier product's prices.
		productViewHolder.retailPrice.setVisibility(View.GONE);
		productViewHolder.discountText.setVisibility(View.GONE);
        if(null != product.getPrice())
        {
        	// Discounted means the list price differs from the sale price and is non-zero; the
        	// non-zero test also keeps the percentage below from dividing by zero.
        	boolean discounted = !product.getPrice().equals(product.getSalePrice()) && !(product.getPrice()==0);
        	if(discounted)
			{
				productViewHolder.retailPrice.setVisibility(View.VISIBLE);
				productViewHolder.discountText.setVisibility(View.VISIBLE);
				productViewHolder.retailPrice.setText(AppState.getCurrencySymbol() + " " + formatter.format(product.getPrice()));
				productViewHolder.retailPrice.setPaintFlags(productViewHolder.retailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				
				// Percent off the list price: a list price of 250 and a sale price of 199 give (51
				// / 250) * 100 = 20.4, which the CEILING rounding below prints as 21.
				Float discount = (((product.getPrice() - product.getSalePrice())/ product.getPrice())) * 100;
				DecimalFormat roundoffdiscount = new DecimalFormat("#");
				roundoffdiscount.setRoundingMode(RoundingMode.CEILING);
				String discountStr = roundoffdiscount.format(discount);
				productViewHolder.discountText.setText("("+discountStr+"% Off)");
			}
			else
			{
				productViewHolder.retailPrice.setVisibility(View.GONE);
			}
        }
        
		
		// The load is skipped when getBrand is null or the holder's imageLoaded flag is true.
		// Resizing to a 130 dp square with centerInside and onlyScaleDown fits the image in that
		// box without enlarging smaller ones.
		if (product.getBrand() != null && !productViewHolder.imageLoaded) 
        {
            Picasso.with(context).load(product.getBrand()).placeholder(placeholderResId)    
            .resize(dpToPx(130), dpToPx(130))
            .centerInside()
            .onlyScaleDown()
            .into(productViewHolder.productImage, new ImageLoadCallback(this));
        }
	}
	
	@Override
	public int getItemCount()
	{
		return products.size();
	}   

	public static int dpToPx(int dp)
	{
		// Uses the system display density and adds 0.5 before truncating, which rounds to the
		// nearest pixel: at density 2.75, 130 dp is 357.5 + 0.5 = 358 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
