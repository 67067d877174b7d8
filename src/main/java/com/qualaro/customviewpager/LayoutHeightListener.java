package com.qualaro.customviewpager;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

// Adjusts the slider's height based on aspect ratio after layout completes
class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CustomSliderView slider;
    final SlowViewPager pager;

    LayoutHeightListener(CustomSliderView slider, SlowViewPager pager) {
        this.slider = slider;
        this.pager = pager;
    }

    @Override
    public void onGlobalLayout() {
        // The first run of the listener replaces the params; the height set in XML is kept only when
        // the config gives no aspect ratio.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int imgWidth = pager.getWidth();
        // Height is width times aspectRatio. For example, 1080 px × 0.5 gives 540 px. A config
        // without aspectRatio (0) keeps the height the layout gave the pager.
        float imgHeight = (float) (imgWidth * slider.aspectRatio);
        params.width = imgWidth;
        params.height = slider.aspectRatio > 0 ? (int) imgHeight : pager.getHeight();

        pager.setLayoutParams(params);
        RelativeLayout pagerLayout = (RelativeLayout) slider.findViewById(SliderViewIds.custom_slider_layout);
        // The enclosing layout gets the same params object, so both views share one size.
        pagerLayout.setLayoutParams(params);

        // Removed after one run, so changing the params does not start this layout step again.
        pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
