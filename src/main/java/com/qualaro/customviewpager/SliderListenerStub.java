/*
 * Holds its slider and implements SliderCallbacks, which declares no methods.
 */
package com.qualaro.customviewpager;

class SliderListenerStub implements SliderCallbacks {
    final CustomSliderView slider;

    SliderListenerStub(CustomSliderView slider) {
        this.slider = slider;
    }
}
