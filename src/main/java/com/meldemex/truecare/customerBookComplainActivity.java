/*
 * Shows the complaint-booking layout and has no behaviour of its own. The OTP screen opens it
 * after a known customer signs in.
 */
package com.meldemex.truecare;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class customerBookComplainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_book_complain);
    }
}
