/*
 * Declares no methods; SliderListenerStub implements it for SliderPagerAdapter.
 */
package com.qualaro.customviewpager;

public interface SliderCallbacks {

}
