package com.qualaro.customviewpager;

import android.os.Handler;

// Timed runnable for advancing the slider automatically every 3s.
class AutoScrollTask implements Runnable {
    final CustomSliderView slider;
    final Handler handler;

    AutoScrollTask(CustomSliderView slider, Handler handler) {
        this.slider = slider;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Moves to currentPage, then steps the index on. So the first run shows page 0 again.
        slider.imageSlider.setCurrentItem(slider.currentPage, true);
        handler.postDelayed(this, 3000);
        slider.currentPage++;
        // Wraps at the item count, so after the last page the slider goes back to the first.
        int itemCount = slider.indicatorAdapter.getItemCount();
        slider.currentPage = itemCount > 0 ? slider.currentPage % itemCount : 0;
    }
}
