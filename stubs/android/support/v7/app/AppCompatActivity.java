package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for appcompat-v7's AppCompatActivity: a plain platform Activity whose support action
 * bar is the platform action bar and whose support fragment manager hands on to the platform
 * fragment manager.
 */
public class AppCompatActivity extends Activity {

    private FragmentManager supportFragmentManager;

    /**
     * Makes the toolbar the action bar of this activity (Activity.setActionBar). Throws
     * IllegalStateException when the window decor already supplies an action bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The platform action bar, or null when there is none.
     */
    public ActionBar getSupportActionBar() {
        // Returns the platform ActionBar type, not appcompat's own ActionBar class.
        return getActionBar();
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
