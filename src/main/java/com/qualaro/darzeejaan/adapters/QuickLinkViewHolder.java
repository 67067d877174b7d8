/*
 * Caches the title and icon views of a quick-link row for QuickLinkAdapter.
 */
package com.qualaro.darzeejaan.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class QuickLinkViewHolder {
    public QuickLinkViewHolder() {
    }

    TextView titleText;
    ImageView iconView;
}
