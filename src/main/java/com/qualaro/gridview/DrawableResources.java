/*
 * Holds named int values: all but ic_placeholder are compile-time constants that javac inlines
 * into callers, while ic_placeholder is a blank final set in the static block and so is read at
 * run time.
 */
package com.qualaro.gridview;

public final class DrawableResources {
    public static final int ic_action_minus = 2130903046;
    public static final int ic_action_plus = 2130903047;
    public static final int ic_placeholder;
    public static final int overflow_icon = 2130903070;
    public static final int overflow_menu = 2130903071;
    public static final int quick_cart = 2130903073;
    public static final int quick_wishlist = 2130903074;
    public static final int share = 2130903075;

    static {
        ic_placeholder = 2130903064;
    }
}
