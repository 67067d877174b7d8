/*
 * Pages through a product's images. There is one page per entry of getKeywords, whose entries are
 * loaded as images, or a single page with the getBrand image when getKeywords is null. Each page
 * inflates a PhotoView that Picasso fills, and a tap on it opens the zoom screen through
 * ImageClickListener.
 */
package com.qualaro.darzeejaan.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.qualaro.darzeejaan.R;
import com.qualaro.model.Product2;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {
	Context context;
	Product2 product;

	LayoutInflater inflater;

	public ImagePagerAdapter(Context context, Product2 product2) {
		this.context = context;
		product = product2;
	}

	@Override
	public int getCount() {
		// A null keyword list still gives one page so the brand image can show. An empty non-null
		// list gives zero pages.
		return product.getKeywords() != null ? product.getKeywords().size()
				: 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object is the inflated root that instantiateItem returns. The cast requires the
		// template root to be a RelativeLayout.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The inflater is fetched again each time a page is created.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.template_zoom_image, container,
				false);

		PhotoView mImageView = (PhotoView) itemView.findViewById(R.id.product_image);
		// Each page gets its own listener, and all of them share this adapter's product.
		mImageView.setOnClickListener(new ImageClickListener(this));

		if (product.getKeywords() != null) {
			Picasso.with(context)
					.load(product.getKeywords().get(position))
					.placeholder(R.mipmap.ic_placeholder)
					.error(R.mipmap.ic_placeholder)
					.into(mImageView);
		} else {
			Picasso.with(context)
					.load(product.getBrand())
					.placeholder(R.mipmap.ic_placeholder)
					.error(R.mipmap.ic_placeholder)
					.into(mImageView);
		}

		((ViewPager) container).addView(itemView);

		// This view is the key object that ViewPager later passes to isViewFromObject and
		// destroyItem.
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}
}
