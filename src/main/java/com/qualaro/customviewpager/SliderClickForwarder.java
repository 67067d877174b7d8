/*
 * Passes a tapped item to the slider's ItemSelectionListener. The field is read at tap time, so
 * the listener may be set late; while it is null, taps are dropped.
 */
package com.qualaro.customviewpager;

// Callback when a user clicks a slider item
class SliderClickForwarder implements ProductClickListener {
    final CustomSliderView view;

    SliderClickForwarder(CustomSliderView view) {
        this.view = view;
    }

    @Override
    public void onProductClick(com.qualaro.model.ProductVariant2 item) {
        if (view.itemSelectionListener != null) {
            view.itemSelectionListener.onItemSelected(item);
        }
    }
}
