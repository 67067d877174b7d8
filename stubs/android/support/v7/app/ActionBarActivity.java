package android.support.v7.app;

/**
 * Stand-in for appcompat-v7's deprecated ActionBarActivity, which is an AppCompatActivity under its
 * old name.
 */
public class ActionBarActivity extends AppCompatActivity {
}
