/*
 * Looks up the dot ImageView once per inflated indicator view, so each bind only swaps its
 * drawable.
 */
package com.qualaro.customviewpager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class IndicatorViewHolder extends RecyclerView.ViewHolder{
    ImageView indicatorImage;
    public IndicatorViewHolder(View itemView) {
        super(itemView);
        indicatorImage = (ImageView)itemView.findViewById(SliderViewIds.viewpager_indicator);
    }
}
