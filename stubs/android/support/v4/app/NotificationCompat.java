/*
 * Builds platform notifications through android.app.Notification.Builder. Unlike support-v4, whose
 * Builder also runs below API 26 and never creates channels, this stub needs API 26 and posts
 * every notification on one channel of its own.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for support-v4's NotificationCompat: its Builder, the Style base, BigTextStyle and
 * BigPictureStyle, all over android.app.Notification.Builder.
 */
public class NotificationCompat {

    private NotificationCompat() {
    }

    /**
     * Notification builder. It hands on to android.app.Notification.Builder on a default
     * notification channel, which it creates when missing (API 26 and up need one).
     */
    public static class Builder {

        static final String CHANNEL_ID = "default";

        private final Notification.Builder builder;
        private Style style;

        public Builder(Context context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creates the channel (id default, name Notifications, default importance) only when
            // the manager has none under that id. A null manager skips this step, but the platform
            // builder below still names the channel.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setColor(int argb) {
            builder.setColor(argb);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setTicker(CharSequence tickerText) {
            builder.setTicker(tickerText);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setStyle(Style style) {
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

    /**
     * A notification style; build() hands it to the platform builder.
     */
    public abstract static class Style {
        abstract void apply(Notification.Builder builder);
    }

    /**
     * Big text style, applied as a platform Notification.BigTextStyle.
     */
    public static class BigTextStyle extends Style {
        private CharSequence bigText;

        public BigTextStyle bigText(CharSequence text) {
            bigText = text;
            return this;
        }

        @Override
        void apply(Notification.Builder builder) {
            builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
        }
    }

    /**
     * Big picture style, applied as a platform Notification.BigPictureStyle.
     */
    public static class BigPictureStyle extends Style {
        private Bitmap picture;
        private CharSequence bigContentTitle;
        private CharSequence summaryText;

        public BigPictureStyle bigPicture(Bitmap picture) {
            this.picture = picture;
            return this;
        }

        public BigPictureStyle setBigContentTitle(CharSequence title) {
            bigContentTitle = title;
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence summary) {
            summaryText = summary;
            return this;
        }

        @Override
        void apply(Notification.Builder builder) {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle();
            style.bigPicture(picture);
            if (bigContentTitle != null) {
                style.setBigContentTitle(bigContentTitle);
            }
            if (summaryText != null) {
                style.setSummaryText(summaryText);
            }
            builder.setStyle(style);
        }
    }
}
