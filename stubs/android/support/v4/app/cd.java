package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for support-v4's NotificationCompat.Builder under its obfuscated name cd (readable
 * setters). It hands on to android.app.Notification.Builder on a default notification channel,
 * which it creates when missing (API 26 and up need one).
 */
public class cd {

    static final String CHANNEL_ID = "default";

    private final Notification.Builder builder;
    private NotificationCompat.Style style;

    public cd(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        builder = new Notification.Builder(context, CHANNEL_ID);
    }

    public cd setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public cd setColor(int argb) {
        builder.setColor(argb);
        return this;
    }

    @SuppressWarnings("deprecation")
    public cd setDefaults(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    @SuppressWarnings("deprecation")
    public cd setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public cd setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public cd setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public cd setTicker(CharSequence tickerText) {
        builder.setTicker(tickerText);
        return this;
    }

    public cd setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public cd setContentIntent(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public cd setStyle(NotificationCompat.Style style) {
        this.style = style;
        return this;
    }

    public Notification build() {
        if (style != null) {
            style.apply(builder);
        }
        return builder.build();
    }
}
