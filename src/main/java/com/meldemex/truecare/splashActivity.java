/*
 * Shows the splash layout for three seconds, then routes the user by stored login state and role.
 * A logged-in admin, customer or technician first sees letsStartNowActivity while that role's
 * start-screen flag is true, or missing. After that they go straight to the role's home screen.
 * Users who are not logged in, or whose role word is unrecognized, go to userTypeSelectActivity.
 * onDestroy cancels the pending delay so leaving early triggers no navigation.
 */
package com.meldemex.truecare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.meldemex.truecare.util.PrefHelper;

import io.fabric.sdk.android.Fabric;

public class splashActivity extends AppCompatActivity {

    private Activity mContext;

    private TextView txt_brand_name;

    /**
     * Created during activity construction, so its posts run on the UI thread's looper.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;
        Fabric.with(this, new Crashlytics());

        // Delay is 3000 ms; each branch of sendNextActivity finishes this screen so back cannot
        // return to it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendNextActivity();
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so leaving within the three seconds does
        // not start another screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void sendNextActivity(){

        // The login flag defaults to false, so a fresh install always goes to user type selection.
        if(PrefHelper.getBoolean(PrefHelper.PREF_KEY_IS_LOGGED_IN,false)) {
            String sUserType = PrefHelper.getString(PrefHelper.PREF_USER_TYPE, "");

            // Only the role words are matched here; a stored "2" or "3" falls through to type
            // selection.
            if (sUserType.equalsIgnoreCase("admin")) {

                // The start-screen flag defaults to true, so the intro screen appears until that
                // flag is stored as false.
                if (PrefHelper.getBoolean(PrefHelper.PREF_KEY_ADMIN_LETS_START_SCREEN, true)) {
                    startActivity(new Intent(mContext, letsStartNowActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(mContext, adminHomeActivity.class));
                    finish();
                }
            } else if (sUserType.equalsIgnoreCase("customer")) {

                if (PrefHelper.getBoolean(PrefHelper.PREF_KEY_CUSTOMER_LETS_START_SCREEN, true)) {
                    startActivity(new Intent(mContext, letsStartNowActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(mContext, customerDashBoardActivity.class));
                    finish();
                }
            } else if (sUserType.equalsIgnoreCase("technician")) {

                if (PrefHelper.getBoolean(PrefHelper.PREF_KEY_TECHNICIAN_LETS_START_SCREEN, true)) {
                    startActivity(new Intent(mContext, letsStartNowActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(mContext, technicianHomeActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(mContext, userTypeSelectActivity.class));
                finish();
            }

        }else{
            startActivity(new Intent(mContext,userTypeSelectActivity.class));
            finish();
        }
    }

}
