package b.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for Fabric (io.fabric.sdk.android.Fabric, obfuscated name b.a.a.a.f): no server. It
 * keeps the context and the kits it is started with and logs them under the tag "Fabric".
 */
public final class f {
    static Context context;
    static Object[] kits;

    private f() {
    }

    /** Starts the given kits (Fabric.with). */
    public static void a(Context context, Object... kits) {
        f.context = context;
        f.kits = kits;
        Log.i("Fabric", "with " + Arrays.toString(kits));
    }
}
