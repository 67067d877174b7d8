package com.qualaro.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose height follows its width: when enabled, height = width x aspectRatio, so grid
 * tiles keep the shape that their container's height is worked out from.
 */
public class AspectRatioImageView extends ImageView {

    /**
     * Off by default, so the view measures as a plain ImageView until enabled.
     */
    boolean aspectRatioEnabled;
    float aspectRatio = 1f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAspectRatioEnabled(boolean enabled) {
        aspectRatioEnabled = enabled;
        // requestLayout makes the new setting take effect at the next measure pass.
        requestLayout();
    }

    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    /**
     * Takes the width given by the parent and sets the height from it when the ratio is enabled.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, then only the height is replaced. For example, width 300 and ratio 1.5
        // give height 450; the int cast truncates, so 301 x 0.5 gives 150.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatioEnabled) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) (width * aspectRatio));
        }
    }
}
