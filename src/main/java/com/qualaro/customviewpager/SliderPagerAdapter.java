/*
 * Builds one page per item: it inflates the page template, has Picasso load the item's getSize
 * string into the page image, and binds an ItemClickHandler for that position. The inflated view
 * itself serves as the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.qualaro.customviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.qualaro.model.ProductVariant2;

import java.util.ArrayList;
import java.util.List;

public class SliderPagerAdapter extends PagerAdapter {

    private SliderCallbacks callbacks;

    ProductClickListener productClickListener;
    Context context;
    private LayoutInflater inflater;
    public List<ProductVariant2> items;

    public SliderPagerAdapter(Context context) {
        this.context = context;
        // Starts empty, so getCount is 0 before setItems is called.
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The root of the page template must be a RelativeLayout, as both this cast and the one in
        // destroyItem expect.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(SliderLayoutIds.template_featured_slider, container, false);
        ImageView imgDisplay = (ImageView) viewLayout.findViewById(SliderViewIds.imgDisplay);
        FrameLayout topProductsRipple = (FrameLayout) viewLayout.findViewById(SliderViewIds.topproducts_ripple);


            // fit() scales the image to the ImageView's measured size, so Picasso waits until that
            // view is laid out.
            Picasso.with(context)
                    .load((items.get(position)).getSize())
                    .fit()
                    .into(imgDisplay);


        topProductsRipple.setOnClickListener(new ItemClickHandler(this, position));
        // The PagerAdapter contract has instantiateItem add its page to the container; inflating
        // with attachToRoot false leaves that step to this line.
        container.addView(viewLayout);

        return viewLayout;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show after
     * notifyDataSetChanged.
     */
    public void setItems(List<ProductVariant2> items) {
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }


    public void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public void setCallbacks(SliderCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
