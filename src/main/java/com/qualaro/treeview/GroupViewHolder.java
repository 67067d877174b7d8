/*
 * Caches the title and icon views of a recycled group row; they are kept as the row's tag.
 */
package com.qualaro.treeview;

import android.widget.ImageView;
import android.widget.TextView;

public class GroupViewHolder {
    public TextView titleView;
    public ImageView iconView;

}
