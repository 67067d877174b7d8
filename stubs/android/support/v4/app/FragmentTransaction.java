package android.support.v4.app;

/**
 * Stand-in for support-v4's FragmentTransaction under its obfuscated member names; it hands on to
 * a platform android.app.FragmentTransaction.
 */
public class FragmentTransaction {

    private final android.app.FragmentTransaction platformTransaction;

    FragmentTransaction(android.app.FragmentTransaction platformTransaction) {
        this.platformTransaction = platformTransaction;
    }

    /**
     * add(containerViewId, fragment, tag).
     */
    public FragmentTransaction a(int containerViewId, Fragment fragment, String tag) {
        platformTransaction.add(containerViewId, fragment, tag);
        return this;
    }

    /**
     * commit(); the fragment is attached when the main looper runs the pending transactions.
     */
    public int b() {
        return platformTransaction.commit();
    }
}
