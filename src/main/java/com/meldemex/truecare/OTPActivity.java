/*
 * Verifies a one-time code typed by the user against the code passed in the launching intent's
 * extras. While the screen exists, a receiver registered in onCreate and unregistered in onDestroy
 * reads incoming SMS and fills the code field from a fixed slice of any long enough message. A
 * 60-second countdown tells the user how long to wait, and it is cancelled when a message arrives
 * or the screen is destroyed. On a match the user's details are saved to preferences and the user
 * is routed by user type.
 */
package com.meldemex.truecare;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Telephony;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meldemex.truecare.util.PrefHelper;
import com.meldemex.truecare.util.fontManager;

public class OTPActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous listeners can use it as a Context for toasts and
     * intents.
     */
    private Activity mContext;

    private TextView txt_count_downer, txt_brand_name, txt_msg;
    private EditText edt_otp;
    private Button btn_submit;

    /**
     * Filled from the intent extras in onCreate. Without extras they stay empty, and an empty sOTP
     * never matches because empty input is rejected before the comparison.
     */
    private String sOTP = "", sUserType = "", sId = "", sName = "", sNumber = "";
    /**
     * 1 means the customer is already registered; any other value sends a customer to
     * registration.
     */
    private int mExists = 0;

    private CountDownTimer mCountDownTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);


        mContext = this;

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            mExists = bundle.getInt("exists",0);
            sOTP = bundle.getString("otp","");
            sNumber = bundle.getString("number","");

            sId = bundle.getString("id","");
            sName = bundle.getString("name","");
            sUserType = bundle.getString("type","");
        }

        // Views must be bound before the timer starts, because its ticks write to
        // txt_count_downer.
        initViews();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // Codes are read only while this screen exists, because the receiver is registered here
        // and unregistered in onDestroy.
        registerReceiver(smsReceiver, filter);

        smsCounter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling stop later callbacks from touching the views of a destroyed
        // activity.
        try {
            unregisterReceiver(smsReceiver);

            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void smsCounter(){

        // Ticks every 1000 ms for 60000 ms, and integer division shows whole seconds. For example,
        // 42500 ms remaining shows 42.
        mCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                txt_count_downer.setText("Please wait OTP will come within "+millisUntilFinished/1000+" Seconds.");}

            @Override
            public void onFinish() {
                // Only the countdown text is hidden when time runs out; the code can still be
                // typed and submitted.
                txt_count_downer.setVisibility(View.GONE);
            }
        };

        mCountDownTimer.start();
    }

    private void initViews(){
        txt_brand_name = (TextView) findViewById(R.id.txt_brand_name);
        txt_msg = (TextView) findViewById(R.id.txt_msg);
        txt_count_downer = (TextView) findViewById(R.id.txt_count_downer);
        edt_otp = (EditText) findViewById(R.id.edt_otp);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = edt_otp.getText().toString().trim();

                // The input is trimmed first, so input of only whitespace counts as empty.
                if(code.length()==0)
                {
                    Toast.makeText(mContext,"Please enter OTP",Toast.LENGTH_SHORT).show();
                    edt_otp.requestFocus();
                }
                else
                {
                    // An exact, case-sensitive comparison with the code from the intent extras.
                    if(sOTP.equals(code))
                    {
                        // Finishes the activity held in signInActivity.mContext, then starts the
                        // next screen and finishes this one, so neither is kept on the back stack.
                        signInActivity.mContext.finish();

                        sendNextActivity();

                        finish();
                    }
                    else
                    {
                        Toast.makeText(mContext,"Wrong OTP entered.",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        setTypeface();
    }

    private void setTypeface(){
        txt_brand_name.setTypeface(fontManager.getTypeFaceComforttaBold());
        txt_msg.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_count_downer.setTypeface(fontManager.getTypeFaceComforttaRegular());
        edt_otp.setTypeface(fontManager.getTypeFaceComforttaRegular());
        btn_submit.setTypeface(fontManager.getTypeFaceComforttaRegular());
    }

    private void sendNextActivity()
    {
        // The user type may arrive as a number or a word and is compared case-insensitively. 1 or
        // admin, 2 or customer, and 3 or technician are handled. Any other value starts no screen,
        // yet the click handler still finishes this activity.
        if(sUserType.equalsIgnoreCase("1") || sUserType.equalsIgnoreCase("admin"))
        {
            // The login is saved before navigating, and the type is stored in word form, so 1 is
            // saved as admin.
            PrefHelper.setBoolean(PrefHelper.PREF_KEY_IS_LOGGED_IN, true);
            PrefHelper.setString(PrefHelper.PREF_KEY_ID,sId);
            PrefHelper.setString(PrefHelper.PREF_KEY_NAME,sName);
            PrefHelper.setString(PrefHelper.PREF_KEY_MOBILE,sNumber);
            PrefHelper.setString(PrefHelper.PREF_USER_TYPE,"admin");

            Intent mainIntent = new Intent(mContext, adminHomeActivity.class);
            startActivity(mainIntent);
        }
        else if(sUserType.equalsIgnoreCase("2") || sUserType.equalsIgnoreCase("customer"))
        {
            if(mExists == 1)
            {
                PrefHelper.setBoolean(PrefHelper.PREF_KEY_IS_LOGGED_IN, true);
                PrefHelper.setString(PrefHelper.PREF_KEY_ID,sId);
                PrefHelper.setString(PrefHelper.PREF_KEY_NAME,sName);
                PrefHelper.setString(PrefHelper.PREF_KEY_MOBILE,sNumber);
                PrefHelper.setString(PrefHelper.PREF_USER_TYPE,"customer");

                Intent mainIntent = new Intent(mContext, customerBookComplainActivity.class);
                startActivity(mainIntent);
            }
            else
            {
                // An unregistered customer gets no saved login; only the verified number is passed
                // to registration.
                Intent mainIntent = new Intent(mContext, registerCustomerActivity.class);
                mainIntent.putExtra("number",sNumber);
                startActivity(mainIntent);
            }
        }
        else if(sUserType.equalsIgnoreCase("3") || sUserType.equalsIgnoreCase("technician"))
        {
            PrefHelper.setBoolean(PrefHelper.PREF_KEY_IS_LOGGED_IN, true);
            PrefHelper.setString(PrefHelper.PREF_KEY_ID,sId);
            PrefHelper.setString(PrefHelper.PREF_KEY_NAME,sName);
            PrefHelper.setString(PrefHelper.PREF_KEY_MOBILE,sNumber);
            PrefHelper.setString(PrefHelper.PREF_USER_TYPE,"technician");

            Intent mainIntent = new Intent(mContext, technicianHomeActivity.class);
            startActivity(mainIntent);
        }
    }

    BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case Telephony.Sms.Intents.SMS_RECEIVED_ACTION:
                    smsReader(intent);
                    break;
            }
        }
    };

    private void smsReader(Intent intent){

        Bundle bundle=intent.getExtras();
        if(bundle!=null){
                try {
                    // The pdus extra holds one raw PDU per message part, and each part is decoded
                    // on its own.
                    Object[] smsextras=(Object[])bundle.get("pdus");

                    for(int i=0;i<smsextras.length;i++)
                    {
                        SmsMessage smsmsg = SmsMessage.createFromPdu((byte[])smsextras[i]);
                        String strMsgBody=smsmsg.getDisplayMessageBody();
                        String strMsgSrc = smsmsg.getDisplayOriginatingAddress();
                        Log.i("SmsReceiver", "senderNum: " + strMsgSrc);

                        // the OTP is taken from characters 12 to 18 of the message
                        if(strMsgBody.length()>20)
                        {
                            // The length check above keeps substring(12,18) within bounds. It
                            // yields exactly six characters, at indexes 12 through 17, and a later
                            // part that is long enough overwrites an earlier one.
                            String line = strMsgBody.substring(12,18);

                            edt_otp.setText(line);
                            // A filled code ends the wait, so the countdown is hidden and
                            // cancelled, but the user still has to press submit.
                            txt_count_downer.setVisibility(View.GONE);

                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                                mCountDownTimer = null;
                            }
                        }
                    }
                }catch(Exception e){
                     // Any decoding failure, such as a missing pdus extra, is only logged.
                     Log.e("SmsReceiver", "Exception smsReceiver" +e);
                }
            }
    }

}
