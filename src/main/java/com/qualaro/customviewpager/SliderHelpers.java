/*
 * Final class with no members, so it holds no state or behaviour.
 */
package com.qualaro.customviewpager;

public final class SliderHelpers {
}
