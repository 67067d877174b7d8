package com.qualaro.darzeejaan.view;

/**
 * Told when an OptionPopup closes. Implementers override the one name they use; the others do
 * nothing. OptionPopup calls onDismiss().
 */
public interface DialogCallback {
    /** Called when the popup is closed. */
    default void onDismiss() {}

    default void onAction() {}

    default void onDone() {}

    /**
     * Any method added here needs a default body, or every implementer must change.
     */
    default void onListEnd() {}
}
