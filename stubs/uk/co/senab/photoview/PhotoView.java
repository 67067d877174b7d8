package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (chrisbanes PhotoView): an ImageView that zooms with a pinch, between 1x
 * and 3x. Taps still reach its OnClickListener.
 */
public class PhotoView extends ImageView {
    final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new PinchListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || scaleDetector.isInProgress();
    }

    /** Zooms the photo by factor, kept between 1x and 3x. */
    void zoomBy(float factor) {
        // This scales the whole view about its centre, while PhotoView zooms the image about the
        // pinch point.
        float scale = Math.max(1f, Math.min(3f, getScaleX() * factor));
        setScaleX(scale);
        setScaleY(scale);
    }
}
