package com.qualaro.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view used for the app's labels; it shows text as a plain TextView does, so screens can set
 * its typeface, size and colour themselves.
 */
public class FontTextView extends TextView {

    /**
     * Constructors only forward to TextView, so no typeface is applied here; callers set it.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
