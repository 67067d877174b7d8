/*
 * Caches the views of a favorite row. FavoriteMenuClickListener anchors its popup at
 * overflowLayout.
 */
package com.qualaro.darzeejaan.adapters;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class FavoriteViewHolder {

    public FavoriteViewHolder() {
    }

    TextView nameText;
    TextView sellingPriceText;
    TextView retailPriceText;
    FrameLayout parentLayout;
    FrameLayout overflowLayout;
    ImageView imageView;

}
