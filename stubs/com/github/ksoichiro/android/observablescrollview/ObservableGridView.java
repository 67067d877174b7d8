package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Stand-in for Android-ObservableScrollView's ObservableGridView. The app only extends it
 * (CategoryGridView), so it is a plain GridView with the three constructors.
 */
public class ObservableGridView extends GridView {

    public ObservableGridView(Context context) {
        super(context);
    }

    public ObservableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
