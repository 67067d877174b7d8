package com.shopify.buy.utils;

import android.graphics.Color;

/**
 * This class calculates blended colors
 */
public class ColorBlender {

    /**
     * Calculates a new color based on the difference between two colors and a distance.
     *
     * @param startColor The original color
     * @param endColor   The final color
     * @param distance   The distance from the original color, expressed as a float from 0 to 1
     * @return The new blended color
     */
    public static int getBlendedColor(int startColor, int endColor, float distance) {
        // Alpha is always 255, so any transparency in either input is dropped. Each channel is
        // truncated, not rounded: red 0 to 255 at distance 0.5 gives 127.
        return Color.argb(
                255,
                (int) (Color.red(startColor) * (1 - distance) + Color.red(endColor) * distance),
                (int) (Color.green(startColor) * (1 - distance) + Color.green(endColor) * distance),
                (int) (Color.blue(startColor) * (1 - distance) + Color.blue(endColor) * distance)
        );
    }
}
