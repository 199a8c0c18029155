/*
 * Registration screen for a new customer; so far it only shows the mobile number passed in the
 * number extra. The OTP screen opens it when the validated number has no account.
 */
package com.meldemex.truecare;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class registerCustomerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_customer);
        TextView txt_number = (TextView) findViewById(R.id.txt_number);
        txt_number.setText(getIntent().getStringExtra("number"));
    }
}
