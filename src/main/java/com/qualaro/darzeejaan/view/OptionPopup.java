package com.qualaro.darzeejaan.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;

/**
 * In-screen message popup: shows a title and message inside a view of the screen (the layout
 * template_option_popup, included with the screen's own id) over the dimmed parent layout. Its
 * close button hides it, clears the dim and tells the callback.
 */
public class OptionPopup {

    FrameLayout parentLayout;
    View popupView;
    DialogCallback callback;

    /**
     * Shows title and message in popupView and dims parentLayout through its foreground.
     */
    public void show(FrameLayout parentLayout, Activity activity, View popupView, String title, String message) {
        // Each show overwrites these, so close acts on the last view shown.
        this.parentLayout = parentLayout;
        this.popupView = popupView;
        ((TextView) popupView.findViewById(R.id.popup_title)).setText(title);
        ((TextView) popupView.findViewById(R.id.popup_message)).setText(message);
        popupView.findViewById(R.id.popup_close).setOnClickListener(new OptionPopupCloseListener(this));
        popupView.setVisibility(View.VISIBLE);
        // Alpha runs from 0 to 255, so 200 gives a strong dim. parentLayout needs a foreground
        // drawable, or getForeground() is null.
        parentLayout.getForeground().setAlpha(200);
    }

    /** Sets who is told when the popup closes. */
    public void setDialogCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /** Hides the popup, clears the dim and calls the callback's onDismiss. */
    void close() {
        popupView.setVisibility(View.GONE);
        // Alpha 0 removes the dim set in show.
        parentLayout.getForeground().setAlpha(0);
        // setDialogCallback must have run before the close tap, since the callback is called
        // directly.
        callback.onDismiss();
    }
}
