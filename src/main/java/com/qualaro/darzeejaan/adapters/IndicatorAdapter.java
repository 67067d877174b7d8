/*
 * Draws page-indicator dots in a RecyclerView, one per item count, and gives the dot at
 * selectedPosition the selected drawable while the others get the unselected one. The owner sets
 * the count and the current page through setItemCount and setSelectedPosition. Neither setter
 * calls a notify method, so the dots change only when the RecyclerView rebinds them.
 */
package com.qualaro.darzeejaan.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaro.darzeejaan.R;

public class IndicatorAdapter extends RecyclerView.Adapter   {

    private Context context;
    /**
     * -1 means no dot is selected.
     */
    private int selectedPosition = -1;
    /**
     * 0 until setItemCount runs, so no dots are drawn before then.
     */
    private int itemCount = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindIndicatorHolder((IndicatorViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIndicatorHolder(parent, viewType);
    }

    public IndicatorAdapter(Context context) {
        this.context = context;
    }

    /**
     * onCreateViewHolder delegates here. Every view type gets the same circle layout.
     */
    public IndicatorViewHolder createIndicatorHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_viewpager_indicator_circle, parent, false);
        return new IndicatorViewHolder(itemView);
    }


    public void bindIndicatorHolder(IndicatorViewHolder holder, int position) {

        // With more than six items, every bound dot is hidden. Visibility is never set back to
        // VISIBLE here, so a holder hidden once stays hidden. Example: seven images show no dots,
        // and six show six.
        if (itemCount > 6) {
            holder.indicatorImage.setVisibility(View.GONE);
        }
        if (position == selectedPosition) {
            holder.indicatorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pv_indicator_selected));
        } else {
            holder.indicatorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pv_indicator_unselected));
        }

    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    public void setSelectedPosition(int currentPageSelected) {
        selectedPosition = currentPageSelected;
    }

    public void setItemCount(int productKeywordCount) {
        itemCount = productKeywordCount;
    }

}
