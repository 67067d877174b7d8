/*
 * Builds the cells for CategoryGridView from a list of ProductVariant2 items. Layout type 0 shows
 * only an image; type 1 adds a title from getBrand and a description from getColor. Each cell's
 * image is read from getSize, loaded with Picasso into an aspect-ratio image view, and shows the
 * given placeholder drawable until the load finishes. updateSource supplies the list, the view
 * type, the placeholder and the ratio before cells are drawn. Clicks on an image report the item's
 * position to the listener.
 */
package com.qualaro.verticallistmodule.category_grid;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.qualaro.customviews.AspectRatioImageView;
import com.qualaro.model.ProductVariant2;
import com.qualaro.verticallistmodule.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so getCount is 0 until updateSource supplies a list.
     */
    private List<ProductVariant2> categories;
    /**
     * A single holder field that holds the last bound row; the click handler captures the
     * position, not this holder.
     */
    private ViewHolder holder;
    OnItemClickedListener onItemClickedListener;
    private int drawable;
    private Integer viewType;
    private float aspectRatio;


    public CategoryGridViewAdapter(Context c) {
        layoutInflater = LayoutInflater.from(c);
        this.mContext = c;
        categories = new ArrayList<ProductVariant2>();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is chosen only when a view is inflated; recycled views reuse the holder
            // stored in their tag.
            if (viewType == 0) {
                convertView = layoutInflater.inflate(R.layout.template_promoted_categories, null);
                holder = new ViewHolder();
                holder.categoryImage = (AspectRatioImageView) convertView.findViewById(R.id.category_image);
                convertView.setTag(holder);
            } else if (viewType == 1) {
                convertView = layoutInflater.inflate(R.layout.template_promoted_categories1, null);
                holder = new ViewHolder();
                holder.categoryImage = (AspectRatioImageView) convertView.findViewById(R.id.category_image);
                holder.titleText = (TextView) convertView.findViewById(R.id.title_text);
                holder.descriptionText = (TextView) convertView.findViewById(R.id.description_text);
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final ProductVariant2 category = categories.get(position);
        // Only type 1 holders have text views; for type 0 those fields stay null.
        if (viewType == 1) {
            holder.titleText.setText(category.getBrand());
            holder.descriptionText.setText(category.getColor());
        }
        // The listener is set again on every bind, so a recycled cell reports its current
        // position. CategoryGridView sets the adapter's listener in its two- and three-argument
        // constructors.
        holder.categoryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClickedListener.onItemClicked(position);

            }
        });

        try {
            // Applied on every bind because updateSource can change the ratio for all cells.
            holder.categoryImage.setAspectRatioEnabled(true);
            holder.categoryImage.setAspectRatio(aspectRatio);
            // fit() waits for the view's measured size and scales the image to it.
            Picasso.with(mContext).load(category.getSize())
                    .fit()
                    .placeholder(mContext.getResources().getDrawable(drawable))
                    .into(holder.categoryImage);

        } catch (Exception e) {
            // Any exception from setting the ratio or starting the load is logged, and the cell is
            // still returned.
            Log.e("Error", e.getMessage());
        }


        return convertView;
    }

    /**
     * Static view holder
     */
    static class ViewHolder {
        AspectRatioImageView categoryImage;
        TextView titleText;
        TextView descriptionText;
    }

    /**
     * Updates the source
     *
     * @param categories list of categories to display
     */
    public void updateSource(List<ProductVariant2> categories, Integer viewType, int drawable, float aspectRatio) {
        // The list is stored by reference; the caller must call notifyDataSetChanged, as
        // CategoryGridView.setSource does.
        this.categories = categories;
        this.viewType = viewType;
        this.drawable = drawable;
        this.aspectRatio = aspectRatio;
    }

    // Interface OnItemClickedListener
    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    // Sets On Item Clicked Listener
    public void setOnItemClickedListener(final OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }


}
