/*
 * Holds the ImageView of one indicator dot, looked up once when IndicatorAdapter creates the
 * holder.
 */
package com.qualaro.darzeejaan.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.qualaro.darzeejaan.R;

public class IndicatorViewHolder extends RecyclerView.ViewHolder {

    ImageView indicatorImage;

    public IndicatorViewHolder(View itemView) {
        super(itemView);
        indicatorImage = (ImageView) itemView.findViewById(R.id.viewpager_indicator);
    }
}
