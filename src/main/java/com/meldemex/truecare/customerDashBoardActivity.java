/*
 * Customer dashboard with two buttons, one for job history and one for spare parts, and each opens
 * its screen. The same helper wires both buttons and also sets their font.
 */
package com.meldemex.truecare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.meldemex.truecare.util.fontManager;

public class customerDashBoardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_dashboard);
        opensOnClick(R.id.btn_job_history, customerJobHistoryActivity.class);
        opensOnClick(R.id.btn_spare_parts, sparePartsActivity.class);
    }

    /**
     * Looks up the button, gives it the regular Comfortaa face and starts the given activity on
     * each click. If the id is not in the layout, findViewById returns null and setTypeface
     * throws. The dashboard is not finished, so it stays underneath the new screen.
     */
    private void opensOnClick(int buttonId, final Class<?> screen) {
        Button button = (Button) findViewById(buttonId);
        button.setTypeface(fontManager.getTypeFaceComforttaRegular());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(customerDashBoardActivity.this, screen));
            }
        });
    }
}
