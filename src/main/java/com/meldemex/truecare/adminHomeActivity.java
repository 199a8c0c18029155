/*
 * Shows the admin home layout and nothing else. letsStartNowActivity opens it for users whose
 * stored type is admin.
 */
package com.meldemex.truecare;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class adminHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_home);
    }
}
