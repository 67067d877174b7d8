package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the material dialog library (drakeet's MaterialDialog, me.drakeet.materialdialog),
 * which the app sees as app.ui.dialog.AlertDialogBuilder. It is an android.app.Dialog holding a
 * title, a message, an optional content view and a positive and a negative button, all built in
 * code. A button calls its View.OnClickListener and leaves dismissing to that listener.
 */
public class AlertDialogBuilder {
    protected final Context context;
    final Dialog dialog;
    final TextView titleView;
    final TextView messageView;
    final FrameLayout contentFrame;
    final LinearLayout buttonBar;
    final Button positiveButton;
    final Button negativeButton;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(24);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        root.setBackgroundColor(Color.WHITE);
        titleView = addText(root, 20, Typeface.BOLD);
        messageView = addText(root, 16, Typeface.NORMAL);
        contentFrame = new FrameLayout(context);
        contentFrame.setVisibility(View.GONE);
        root.addView(contentFrame, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonBar = new LinearLayout(context);
        buttonBar.setGravity(Gravity.END);
        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        negativeButton = addButton();
        positiveButton = addButton();
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Adds a hidden text row of the given size and style. */
    private TextView addText(LinearLayout root, int sizeSp, int style) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setTypeface(null, style);
        view.setTextColor(Color.BLACK);
        view.setPadding(0, 0, 0, dp(16));
        view.setVisibility(View.GONE);
        root.addView(view);
        return view;
    }

    /** Adds a hidden borderless button to the button bar. */
    private Button addButton() {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setVisibility(View.GONE);
        buttonBar.addView(button);
        return button;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows text in view, or hides the view when the text is null. */
    private static void showText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** Gives the button its text and listener and shows it. */
    private static void showButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        showText(titleView, title);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        showText(messageView, message);
        return this;
    }

    /** Sets the message from a string resource. */
    public AlertDialogBuilder setMessage(int messageRes) {
        return setMessage(context.getText(messageRes));
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        showButton(positiveButton, text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        showButton(negativeButton, text, listener);
        return this;
    }

    /** Puts view under the message, replacing any earlier content view. */
    public AlertDialogBuilder setContentView(View view) {
        contentFrame.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentFrame.addView(view);
        contentFrame.setVisibility(View.VISIBLE);
        return this;
    }

    /** Same as setContentView. */
    public AlertDialogBuilder setView(View view) {
        return setContentView(view);
    }

    public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
