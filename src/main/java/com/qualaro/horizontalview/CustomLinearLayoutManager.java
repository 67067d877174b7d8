package com.qualaro.horizontalview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for strips nested in scrolling screens, which measure to their content
 * once auto-measuring is enabled.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Adds nothing to LinearLayoutManager; orientation and reverseLayout pass straight through.
     */
    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
