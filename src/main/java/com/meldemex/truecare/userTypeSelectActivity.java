/*
 * Entry screen for a user who is not logged in. It shows three images, one per user type, and each
 * opens signInActivity with that type's constant as the userType int extra. The title gets the
 * bold Comfortaa face.
 */
package com.meldemex.truecare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.meldemex.truecare.util.fontManager;

public class userTypeSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type_select);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setTypeface(fontManager.getTypeFaceComforttaBold());

        findViewById(R.id.img_admin).setOnClickListener(userTypeListener(signInActivity.ADMIN));
        findViewById(R.id.img_customer).setOnClickListener(userTypeListener(signInActivity.CUSTOMER));
        findViewById(R.id.img_technician).setOnClickListener(userTypeListener(signInActivity.TECHNICIAN));
    }

    /**
     * Builds one listener per type. userType is final so the anonymous class can capture it, and
     * every click starts a new sign-in screen without finishing this one.
     */
    private View.OnClickListener userTypeListener(final int userType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(userTypeSelectActivity.this, signInActivity.class);
                intent.putExtra("userType", userType);
                startActivity(intent);
            }
        };
    }
}
