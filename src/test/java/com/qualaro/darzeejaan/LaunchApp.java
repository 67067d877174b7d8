/*
 * Runs the app in Robolectric from the splash screen through at most four activities. launch
 * builds the first activity from a MAIN intent, or a VIEW intent when a url property is set.
 * waitForNext idles the main looper until that activity records a started intent. show prints the
 * visible texts and saves a PNG of the screen. launch then builds the recorded target and repeats,
 * stopping after screen four, when nothing starts within the wait, or when the intent names no
 * component.
 */
package com.qualaro.darzeejaan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.qualaro.darzeejaan.activity.SplashScreenActivity;

/**
 * The start: launches the app as the launcher does (MyApplication, then the splash, with the
 * deep link of -Durl=... if given), follows each activity it starts, prints each screen's texts
 * and saves a PNG of it under target/screens. Run: mvn -q test -Dtest=LaunchApp [-Durl=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String url = System.getProperty("url", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The empty default means no url property was given, so the intent stays ACTION_MAIN.
        if (!url.isEmpty())
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setClass pins the component, so a VIEW intent also opens the splash screen.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        for (int screen = 1; screen <= 4; screen++) {
            // Waiting before show lets the screen finish its startup work, and a screen that
            // starts nothing is still shown before the loop breaks.
            Intent next = waitForNext(activity, 20000);
            show(activity, screen);
            if (next == null || next.getComponent() == null)
                break;
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    /** Idles the main looper while background work runs, until the activity starts another one. */
    private Intent waitForNext(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idle runs tasks posted to the main thread, and the sleep gives background threads
            // real time. At 100 ms a poll, a 20000 ms budget allows about 200 checks.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each start is seen once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null)
                return next;
            Thread.sleep(100);
        }
        return null;
    }

    /** Prints the screen's texts (and an open dialog's) and saves a picture of it. */
    private void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName());
        System.out.println(texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, which is why isShowing is checked.
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTexts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("   dialog: " + dialogTexts);
        }
        // A view that is not laid out has zero size, and createBitmap rejects zero, so the image
        // becomes 1x1.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("   saved " + file.getPath());
    }

    private void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are skipped, and each kept text gets its own line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append("   | ").append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
