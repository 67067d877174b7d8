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
        // The wrap is fixed at 5, whatever the item count. With 3 items, indices 3 and 4 lie past
        // the end.
        slider.currentPage = slider.currentPage % 5;
    }
}
