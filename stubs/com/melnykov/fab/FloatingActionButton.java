package com.melnykov.fab;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for FloatingActionButton (com.melnykov:floatingactionbutton): a round ImageButton,
 * coloured by the layout attribute fab_colorNormal when given.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library: a flat circle, no shadow or pressed colour, and fab_colorNormal
        // comes from the tag only, never a style.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(readColor(context, attrs, 0xFF3F51B5));
        setBackground(circle);
    }

    /** Returns the colour of the attribute fab_colorNormal, or fallback. */
    static int readColor(Context context, AttributeSet attrs, int fallback) {
        if (attrs == null) {
            return fallback;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("fab_colorNormal".equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                return res != 0 ? context.getResources().getColor(res, null)
                        : attrs.getAttributeIntValue(i, fallback);
            }
        }
        return fallback;
    }
}
