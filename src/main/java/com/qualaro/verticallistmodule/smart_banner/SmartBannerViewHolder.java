/*
 * Holds the ImageView of one banner row, looked up once when the row is created, so each bind only
 * loads an image into it.
 */
package com.qualaro.verticallistmodule.smart_banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.qualaro.verticallistmodule.R;

/**
 * Holds the image of one banner row.
 */
class SmartBannerViewHolder extends RecyclerView.ViewHolder {
    ImageView bannerImage;

    SmartBannerViewHolder(View itemView) {
        super(itemView);
        bannerImage = (ImageView) itemView.findViewById(R.id.banner_image);
    }
}
