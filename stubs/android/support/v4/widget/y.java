package android.support.v4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Stand-in for support-v4's DrawerLayout.LayoutParams under its obfuscated name y: margin layout
 * params plus the layout_gravity that marks a child as a drawer (start/left or end/right).
 */
public class y extends ViewGroup.MarginLayoutParams {

    private static final int[] LAYOUT_ATTRS = new int[] {android.R.attr.layout_gravity};

    public int gravity = Gravity.NO_GRAVITY;
    /** How far the drawer is on screen: 0 closed, 1 open. */
    float onScreen;

    public y(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, LAYOUT_ATTRS);
        gravity = a.getInt(0, Gravity.NO_GRAVITY);
        a.recycle();
    }

    public y(int width, int height) {
        super(width, height);
    }

    public y(y source) {
        super(source);
        gravity = source.gravity;
    }

    public y(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public y(ViewGroup.LayoutParams source) {
        super(source);
    }
}
