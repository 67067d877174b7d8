package android.support.v4.view;

import android.view.Gravity;

/**
 * Stand-in for support-v4's GravityCompat; the relative gravity constants are the platform's.
 */
public class GravityCompat {

    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
