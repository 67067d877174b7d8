package com.qualaro.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The search bar on the home screen: a row holding the search hint, clicked as a whole to open the
 * search screen.
 */
public class SearchLayout extends LinearLayout {

    /**
     * Only forwards to LinearLayout; the click handler is attached by whoever holds this view.
     */
    public SearchLayout(Context context) {
        super(context);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
