/*
 * Draws one dot per slider page and picks the selected drawable only at selectedPosition. Its
 * count and selection are plain fields that neither setter announces, so callers follow them with
 * notifyDataSetChanged, as setSliderItems and PageChangeListener do.
 */
package com.qualaro.customviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorViewHolder>{
    /**
     * -1 matches no position, so every dot draws unselected until a position is set.
     */
    private int selectedPosition = -1;
    private Context context;
    private int itemCount = 0;

    public IndicatorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(SliderLayoutIds.template_viewpager_indicator_circle, parent, false);
        return new IndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndicatorViewHolder indicatorViewHolder, final int i) {
        // The choice is made only at bind time, so a new selection appears once the dots are bound
        // again.
        if (i == selectedPosition) {
            indicatorViewHolder.indicatorImage.setImageDrawable(context.getResources().getDrawable(SliderDrawableIds.pv_indicator_selected));
        } else {
            indicatorViewHolder.indicatorImage.setImageDrawable(context.getResources().getDrawable(SliderDrawableIds.pv_indicator_unselected));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
