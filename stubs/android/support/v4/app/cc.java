package android.support.v4.app;

import android.app.Notification;

/**
 * Stand-in for support-v4's NotificationCompat.BigTextStyle under its obfuscated name cc;
 * a(CharSequence) = bigText. Applied as a platform Notification.BigTextStyle.
 */
public class cc extends NotificationCompat.Style {

    private CharSequence bigText;

    public cc a(CharSequence text) {
        bigText = text;
        return this;
    }

    @Override
    void apply(Notification.Builder builder) {
        builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
    }
}
