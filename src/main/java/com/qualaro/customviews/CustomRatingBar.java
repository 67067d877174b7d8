package com.qualaro.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Read-only star bar showing a product's average rating.
 */
public class CustomRatingBar extends RatingBar {

    public CustomRatingBar(Context context) {
        super(context);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the given score as filled stars.
     */
    public void setScore(float score) {
        // The score goes to setRating unchanged; any clamping to the star count is left to
        // RatingBar.
        setRating(score);
    }
}
