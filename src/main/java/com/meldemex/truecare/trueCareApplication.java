package com.meldemex.truecare;

import android.app.Application;
import android.content.Context;

/**
 * Hands the application Context to the static helpers (PrefHelper, fontManager).
 */
public class trueCareApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getContext returns null, so PrefHelper and fontManager cannot be used
        // earlier.
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
