package c.a.a;

import android.content.Context;
import android.view.View;

import app.ui.dialog.AlertDialogBuilder;

/**
 * Stand-in for the material dialog library (drakeet's MaterialDialog), obfuscated face. It is the
 * same dialog as app.ui.dialog.AlertDialogBuilder, so an instance can be handed to code that
 * expects that name; this class only adds the short method names.
 */
public class a_2 extends AlertDialogBuilder {

    public a_2(Context context) {
        super(context);
    }

    /** Sets the message from a string resource. */
    public a_2 a(int messageRes) {
        setMessage(context.getText(messageRes));
        return this;
    }

    /** Sets the title. */
    public a_2 a(CharSequence title) {
        setTitle(title);
        return this;
    }

    /** Sets the message. */
    public a_2 b(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** Sets the positive button. */
    public a_2 a(String text, View.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** Sets the negative button. */
    public a_2 b(String text, View.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** Sets the content view. */
    public a_2 b(View view) {
        setContentView(view);
        return this;
    }

    /** Shows the dialog. */
    public void a() {
        show();
    }

    /** Dismisses the dialog. */
    public void b() {
        dismiss();
    }
}
