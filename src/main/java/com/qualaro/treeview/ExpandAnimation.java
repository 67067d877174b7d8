/*
 * Animates a view's layout height linearly over interpolated time from a start height to a target
 * height. Each step is stored in the group's savedHeight, so a collapse can begin where an expand
 * stopped.
 */
package com.qualaro.treeview;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {

    private int startHeight;
    private int heightDelta;
    private View view;
    private GroupInfo groupInfo;

    ExpandAnimation(View v, int startHeight, int targetHeight, GroupInfo groupInfo) {
        this.startHeight = startHeight;
        this.heightDelta = (targetHeight - startHeight);
        this.view = v;
        this.groupInfo = groupInfo;
        // The start height is applied at construction, so the view already has that size before
        // the first frame.
        this.view.getLayoutParams().height = startHeight;
        this.view.requestLayout();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            // Example: animating from 0 to 300, interpolated time 0.5 gives 150. The cast
            // truncates, which is why the last frame sets the exact target separately.
            int newHeight = startHeight + (int) (heightDelta * interpolatedTime);
            view.getLayoutParams().height = newHeight;
            groupInfo.savedHeight = newHeight;
            view.requestLayout();
        } else {
            int newHeight = startHeight + heightDelta;
            view.getLayoutParams().height = newHeight;
            groupInfo.savedHeight = newHeight;
            view.requestLayout();
        }
    }
}
