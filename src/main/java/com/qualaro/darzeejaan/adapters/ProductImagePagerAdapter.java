/*
 * Pages through a product's images in a ViewPager. Each page inflates template_multipleimages,
 * loads one image with Picasso using the placeholder for both loading and error, and gives the
 * image a ProductImageClickListener. The image sources come from the keywords list; with one
 * keyword or none, the product's brand value is loaded instead.
 */
package com.qualaro.darzeejaan.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.qualaro.darzeejaan.R;
import com.qualaro.model.Product2;

public class ProductImagePagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    Product2 product;

    // Constructor
    public ProductImagePagerAdapter(Context context, Product2 product){
        this.context = context;
        this.product = product;
    }

    @Override
    public int getCount() {
        // One page per keyword, or a single page when the list is null. An empty list gives no
        // pages.
        return product.getKeywords() != null ? product.getKeywords().size() : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the inflated layout's root to be a RelativeLayout; destroyItem makes
        // the same cast.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){



        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.template_multipleimages, container, false);
        ImageView productImageView = (ImageView) viewLayout.findViewById(R.id.product_image);
        RelativeLayout mainLayout = (RelativeLayout) viewLayout.findViewById(R.id.bestSellerBannerLayout);
        productImageView.setOnClickListener(new ProductImageClickListener(this));
        // With exactly one keyword the count is 1, but that keyword is not used and the brand
        // value is loaded instead.
        if(product.getKeywords() != null && product.getKeywords().size() > 1) {
            Picasso.with(context).load(product.getKeywords().get(position)).placeholder(R.mipmap.ic_placeholder)
                    .error(R.mipmap.ic_placeholder).into(productImageView);
        }
        else {
            Picasso.with(context).load(product.getBrand()).placeholder(R.mipmap.ic_placeholder)
                    .error(R.mipmap.ic_placeholder).into(productImageView);
        }

        // Add the page view to the ViewPager
        ((ViewPager) container).addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
