/*
 * Shows one complaint or service job as a title and a block of labelled lines, built from the
 * complainItem passed in the intent. The intent's complainType picks the word used in the title
 * and on the first line, and each field of the item becomes one line.
 */
package com.meldemex.truecare;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.meldemex.truecare.model.complainItem;
import com.meldemex.truecare.model.customerItem;
import com.meldemex.truecare.util.fontManager;

public class customerJobDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_job_detail);

        // The extra must be present: without complainDetail, mComplainItem is null and the
        // getCustomerItemObj call below throws.
        complainItem mComplainItem = (complainItem) getIntent().getSerializableExtra("complainDetail");
        // Only type 2 reads as Service. A value of 1, a missing extra (default 1) or any other
        // number gives Complaint, so the title becomes "Complaint Detail".
        String sType = getIntent().getIntExtra("complainType", 1) == 2 ? "Service" : "Complaint";
        customerItem mCustomerItem = mComplainItem.getCustomerItemObj();

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        TextView txt_detail = (TextView) findViewById(R.id.txt_detail);
        txt_title.setTypeface(fontManager.getTypeFaceComforttaBold());
        txt_detail.setTypeface(fontManager.getTypeFaceComforttaRegular());

        txt_title.setText(sType + " Detail");
        // A job with no customer still shows its label with nothing after it ("Customer : " then
        // the newline). Any other null field is concatenated as the text null.
        txt_detail.setText(sType + " No./Date : " + mComplainItem.getComplainNumber() + " / " + mComplainItem.getComplainDate()
                + "\nCustomer : " + (mCustomerItem != null ? mCustomerItem.getName() + " / " + mCustomerItem.getMobile() : "")
                + "\nModel : " + mComplainItem.getModel()
                + "\nProblem : " + mComplainItem.getComplainDesc()
                + "\nDescription : " + mComplainItem.getDescription()
                + "\nStatus : " + mComplainItem.getStatus()
                + "\nTechnician : " + mComplainItem.getAssignedTo()
                + "\nSchedule Date : " + mComplainItem.getScheduleDate()
                + "\nSolve Date : " + mComplainItem.getSolveDate()
                + "\nWork Done : " + mComplainItem.getWorkDesc()
                + "\nAmount : " + mComplainItem.getAmount());
    }
}
