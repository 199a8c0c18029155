/*
 * Loads each Comfortaa face from assets on first request and returns the same Typeface object
 * afterwards. The sign-in test checks this by identity.
 */
package com.meldemex.truecare.util;

import android.graphics.Typeface;

import com.meldemex.truecare.trueCareApplication;

/**
 * The app's two typefaces, each loaded once from assets/fonts.
 */
public class fontManager {

    private static Typeface mComforttaRegular;
    private static Typeface mComforttaBold;

    /**
     * synchronized so two threads asking at once cannot both load the font. It needs the
     * application context, so call it only after the Application has been created.
     */
    public static synchronized Typeface getTypeFaceComforttaRegular() {
        if (mComforttaRegular == null) {
            mComforttaRegular = Typeface.createFromAsset(trueCareApplication.getContext().getAssets(), "fonts/Comfortaa-Regular.ttf");
        }
        return mComforttaRegular;
    }

    public static synchronized Typeface getTypeFaceComforttaBold() {
        if (mComforttaBold == null) {
            mComforttaBold = Typeface.createFromAsset(trueCareApplication.getContext().getAssets(), "fonts/Comfortaa-Bold.ttf");
        }
        return mComforttaBold;
    }
}
