/*
 * One-time welcome screen shown after login. Its single button clears the stored let's-start flag
 * for the signed-in user type and replaces this screen with that type's home. The sign-in tests
 * show the splash routing here until that flag is stored as false.
 */
package com.meldemex.truecare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.meldemex.truecare.util.PrefHelper;
import com.meldemex.truecare.util.fontManager;

public class letsStartNowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_start_now);

        Button btn_lets_start = (Button) findViewById(R.id.btn_lets_start);
        btn_lets_start.setTypeface(fontManager.getTypeFaceComforttaBold());
        btn_lets_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendNextActivity();
            }
        });
    }

    // clears the signed-in user type's let's-start flag and opens that type's home
    private void sendNextActivity() {
        // With the empty default, a missing or unknown type falls through to the customer branch.
        String sUserType = PrefHelper.getString(PrefHelper.PREF_USER_TYPE, "");
        Class<?> home;
        // Matching ignores case, so "Admin" or "ADMIN" also leads to the admin home.
        if (sUserType.equalsIgnoreCase("admin")) {
            PrefHelper.setBoolean(PrefHelper.PREF_KEY_ADMIN_LETS_START_SCREEN, false);
            home = adminHomeActivity.class;
        } else if (sUserType.equalsIgnoreCase("technician")) {
            PrefHelper.setBoolean(PrefHelper.PREF_KEY_TECHNICIAN_LETS_START_SCREEN, false);
            home = technicianHomeActivity.class;
        } else {
            PrefHelper.setBoolean(PrefHelper.PREF_KEY_CUSTOMER_LETS_START_SCREEN, false);
            home = customerDashBoardActivity.class;
        }
        // finish() drops this screen, so Back from the home does not return to the welcome screen.
        startActivity(new Intent(this, home));
        finish();
    }
}
