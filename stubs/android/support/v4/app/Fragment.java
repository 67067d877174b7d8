package android.support.v4.app;

/**
 * Stand-in for support-v4's Fragment: a platform android.app.Fragment, so that the support
 * fragment manager stand-in can hand it to the platform fragment manager.
 */
public class Fragment extends android.app.Fragment {
}
