package android.support.v4.app;

/**
 * Stand-in for support-v4's FragmentManager; it hands on to the platform
 * android.app.FragmentManager of the activity.
 */
public class FragmentManager {

    private final android.app.FragmentManager platformManager;

    public FragmentManager(android.app.FragmentManager platformManager) {
        this.platformManager = platformManager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platformManager.beginTransaction());
    }
}
