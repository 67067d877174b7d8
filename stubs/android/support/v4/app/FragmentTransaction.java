package android.support.v4.app;

/**
 * Stand-in for support-v4's FragmentTransaction; it hands on to a platform
 * android.app.FragmentTransaction.
 */
public class FragmentTransaction {

    private final android.app.FragmentTransaction platformTransaction;

    FragmentTransaction(android.app.FragmentTransaction platformTransaction) {
        this.platformTransaction = platformTransaction;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        platformTransaction.add(containerViewId, fragment, tag);
        return this;
    }

    /**
     * The fragment is attached when the main looper runs the pending transactions.
     */
    public int commit() {
        return platformTransaction.commit();
    }
}
