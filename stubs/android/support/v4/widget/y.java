package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for support-v4's DrawerLayout.LayoutParams under its obfuscated name y: size, margins
 * and the layout_gravity (read as FrameLayout's params read it) that marks the drawer child.
 */
public class y extends FrameLayout.LayoutParams {

    public y(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
