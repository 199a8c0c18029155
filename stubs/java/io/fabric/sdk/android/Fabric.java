/*
 * Stand-in for the Fabric SDK entry point, which no registry here serves. with() starts no
 * service; it only lets the screens that call it run.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static Fabric singleton;

    /**
     * Any objects are accepted here, whereas Fabric takes only Kit instances.
     */
    public static synchronized Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        Log.d("Fabric", "stand-in started with " + kits.length + " kit(s)");
        return singleton;
    }
}
