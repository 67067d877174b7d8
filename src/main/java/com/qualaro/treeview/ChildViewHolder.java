/*
 * Caches the label view of a recycled child row; TreeViewAdapter stores it as the row's tag.
 */
package com.qualaro.treeview;

import android.widget.TextView;

public class ChildViewHolder {
    public TextView textView;

}
