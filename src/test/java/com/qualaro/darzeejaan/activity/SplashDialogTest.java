/*
 * Drives SplashScreenActivity to each of its two dialogs in turn. First a ConfigCallback, built by
 * reflection around a SplashLinkCallback for a set-up splash, is handed one Customer record whose
 * active flag is false. Then every network is marked disconnected and a second splash is set up
 * with no callback fed. Each time clickInDialog presses Ok, its returned text must hold the
 * expected string resource, and the splash must be finishing.
 */
package com.qualaro.darzeejaan.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.parse.FindCallback;
import com.parse.ParseObject;
import com.qualaro.darzeejaan.AppRun;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.data.ResultCallback;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The splash's dialogs: an inactive store record (as ParseRepository.checkCustomerExists hands it
 * on, through its package-private ConfigCallback into SplashLinkCallback) and no network.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashDialogTest extends AppRun {

    @Test
    @SuppressWarnings("unchecked")
    public void inactiveStoreOrNoNetworkShowsItsDialogWhoseOkCloses() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ParseObject customer = ParseObject.create("Customer");
        customer.put("platform", "KartRocket");
        customer.put("name", "Darzeejaan");
        customer.put("priceFormat", "INR");
        customer.put("active", false);
        // Class.forName and ReflectionHelpers reach the constructor from outside its package; the
        // cast to FindCallback is unchecked, which the method's SuppressWarnings covers.
        FindCallback<ParseObject> config = ReflectionHelpers.callConstructor(
                (Class<FindCallback<ParseObject>>) Class.forName("com.qualaro.darzeejaan.data.ConfigCallback"),
                ClassParameter.from(Context.class, splash),
                ClassParameter.from(ResultCallback.class, new SplashLinkCallback(splash)));
        // A one-element list and a null exception, as a successful query would deliver them.
        config.done(Collections.singletonList(customer), null);
        String shown = clickInDialog("Ok");
        assertTrue(shown, shown.contains(splash.getString(R.string.maintanence_message)));
        assertTrue(splash.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Marks each network the Robolectric shadow knows as disconnected, so the splash set
            // up next starts offline.
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        SplashScreenActivity offline = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shown = clickInDialog("Ok");
        assertTrue(shown, shown.contains(offline.getString(R.string.internet_unavailable_message)));
        assertTrue(offline.isFinishing());
    }
}
