/*
 * RecyclerView adapter of SmartBannersView: one template_smart_banner row per entry of banners.
 * Each bind loads that entry's getSize() string through Picasso into the row's ImageView.
 * SmartBannersView.setSource writes banners and placeholder together before notifyDataSetChanged,
 * so the placeholder is in place before any row binds.
 */
package com.qualaro.verticallistmodule.smart_banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaro.model.ProductVariant2;
import com.qualaro.verticallistmodule.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * One template_smart_banner row per banner, showing the image at getSize().
 */
class SmartBannerAdapter extends RecyclerView.Adapter<SmartBannerViewHolder> {
    final Context context;
    List<ProductVariant2> banners = new ArrayList<>();
    int placeholder;

    SmartBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SmartBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_smart_banner, parent, false);
        return new SmartBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SmartBannerViewHolder holder, int position) {
        Picasso.with(context).load(banners.get(position).getSize()).placeholder(placeholder).into(holder.bannerImage);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
