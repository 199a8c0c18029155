/*
 * Reports whether the device has an active, available and connected network, using the system
 * ConnectivityManager.
 */
package com.meldemex.truecare.manager;

import android.content.Context;
import android.net.ConnectivityManager;

public class connectionManager {
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connection_manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The null check runs first and short-circuits, so with no active network the method
        // returns false without touching the other two calls.
        return (connection_manager.getActiveNetworkInfo() != null && connection_manager.getActiveNetworkInfo().isAvailable() &&
                connection_manager.getActiveNetworkInfo().isConnected());
    }
}
