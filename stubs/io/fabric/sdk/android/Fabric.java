package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for Fabric: no server. It keeps the context and the kits it is started with and logs
 * them under the tag "Fabric".
 */
public final class Fabric {
    static Context context;
    static Object[] kits;

    private Fabric() {
    }

    /** Starts the given kits. */
    public static void with(Context context, Object... kits) {
        // Fabric.with returns the Fabric instance; this returns nothing.
        Fabric.context = context;
        Fabric.kits = kits;
        Log.i("Fabric", "with " + Arrays.toString(kits));
    }
}
