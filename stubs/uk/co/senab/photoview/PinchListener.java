package uk.co.senab.photoview;

import android.view.ScaleGestureDetector;

/**
 * Part of the PhotoView stand-in: turns a pinch into a zoom of the photo.
 */
class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final PhotoView view;

    PinchListener(PhotoView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.zoomBy(detector.getScaleFactor());
        return true;
    }
}
