package android.support.v4.app;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for support-v4's NotificationCompat: its Builder (the builder itself is the obfuscated
 * class cd), the Style base and BigPictureStyle under its obfuscated member names, all over
 * android.app.Notification.Builder.
 */
public class NotificationCompat {

    private NotificationCompat() {
    }

    /**
     * Notification builder; every setter is in cd.
     */
    public static class Builder extends cd {
        public Builder(Context context) {
            super(context);
        }
    }

    /**
     * A notification style; build() hands it to the platform builder.
     */
    public abstract static class Style {
        abstract void apply(Notification.Builder builder);
    }

    /**
     * Big picture style: a(Bitmap) = bigPicture, a(CharSequence) = setBigContentTitle,
     * b(CharSequence) = setSummaryText.
     */
    public static class BigPictureStyle extends Style {
        private Bitmap picture;
        private CharSequence bigContentTitle;
        private CharSequence summaryText;

        public BigPictureStyle a(Bitmap picture) {
            this.picture = picture;
            return this;
        }

        public BigPictureStyle a(CharSequence title) {
            bigContentTitle = title;
            return this;
        }

        public BigPictureStyle b(CharSequence summary) {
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
