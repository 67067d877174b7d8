package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for support-v4's ActivityCompat; the runtime permission calls hand on to the platform
 * (API 23 and up).
 */
public class ActivityCompat {

    private ActivityCompat() {
    }

    /**
     * Needs API 23, unlike support-v4.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
