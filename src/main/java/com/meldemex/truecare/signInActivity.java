/*
 * Lets a user of the role chosen on the previous screen submit a mobile number for server
 * validation, then opens the OTP screen with the returned profile. The role arrives as the
 * "userType" intent extra in onCreate; without it the screen closes at once. Tapping submit stores
 * the trimmed number and calls validateMobileThread, which checks connectivity, shows a progress
 * dialog and starts a background request. mValidateMobileListener handles the reply on the main
 * thread: it dismisses the dialog, parses the JSON, shows the server message and, unless the role
 * rules stop it, forwards every field to OTPActivity.
 */
package com.meldemex.truecare;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.meldemex.truecare.manager.connectionManager;
import com.meldemex.truecare.server.serverApis;
import com.meldemex.truecare.server.serverKeyValue;
import com.meldemex.truecare.server.serverResponseParser;
import com.meldemex.truecare.server.serverResultListener;
import com.meldemex.truecare.server.serverThread;
import com.meldemex.truecare.util.PrefHelper;
import com.meldemex.truecare.util.fontManager;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class signInActivity extends AppCompatActivity {

    private TextView txt_info;
    private EditText edt_mobile_number;

    private ProgressDialog mDialog;
    private ImageView img_user_type;
    private ImageView img_submit;

    /**
     * Role code read from the "userType" extra; 0 means none was passed. It is sent in the request
     * URL and chooses the header icon.
     */
    private int mSelectedUserType = 0;
    /**
     * The numeric role codes match the numeric "Type" values the reply checks accept alongside the
     * words "admin", "customer" and "technician".
     */
    public static final int ADMIN = 1;
    public static final int TECHNICIAN = 3;
    public static final int CUSTOMER = 2;

    /**
     * Set in onCreate and used for toasts, the progress dialog and intents, including from the
     * listener's posted runnable.
     */
    public static Activity mContext;

    /**
     * Captured at click time and read again when the reply arrives. The OTP screen therefore gets
     * the number that was sent, even if the field changes while the request runs.
     */
    private String sMobileNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_mobile);
        mContext = this;
        // Starts Crashlytics through Fabric before any other setup on this screen.
        Fabric.with(this, new Crashlytics());

        // A missing extra defaults to 0. The screen then shows a toast and finishes, and the
        // return keeps initViews and setUserImage from running on a finishing activity.
        mSelectedUserType = getIntent().getIntExtra("userType",0);
        if(mSelectedUserType == 0){
            Toast.makeText(mContext, "There is some problem.  Please try again!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        initViews();
        setUserImage();
    }

    private void initViews() {

        txt_info = (TextView) findViewById(R.id.txt_info);
        edt_mobile_number = (EditText) findViewById(R.id.edt_mobile_number);
        // Focuses the number field so the user can type straight away.
        edt_mobile_number.requestFocus();
        img_user_type = (ImageView) findViewById(R.id.img_user_type);
        img_submit = (ImageView) findViewById(R.id.img_submit);

        img_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so leading or trailing spaces never reach the URL path.
                sMobileNumber = edt_mobile_number.getText().toString().trim();
                if(mSelectedUserType == 0){
                    Toast.makeText(mContext, "Please select user type", Toast.LENGTH_SHORT).show();
                }else{
                    validateMobileThread();
                }
            }
        });

        setTypeface();
    }

    private void setTypeface() {
        txt_info.setTypeface(fontManager.getTypeFaceComforttaRegular());
        edt_mobile_number.setTypeface(fontManager.getTypeFaceComforttaBold());
    }

    /**
     * Any code other than ADMIN or TECHNICIAN falls to the customer icon, so CUSTOMER (2) and
     * unexpected values look the same.
     */
    private void setUserImage() {
        if(mSelectedUserType == ADMIN){
            img_user_type.setImageResource(R.drawable.administrator_icon);
        }else if(mSelectedUserType == TECHNICIAN){
            img_user_type.setImageResource(R.drawable.field_engineer_icon);
        }else{
            img_user_type.setImageResource(R.drawable.customer_icon);
        }
    }

    /**
     * Routes by the role stored in preferences. Customer and technician match either the word or
     * the numeric code, but admin matches only the word. If no branch matches, nothing starts and
     * this screen stays open.
     */
    private void sendNextActivity() {
        String sUserType = PrefHelper.getString(PrefHelper.PREF_USER_TYPE,"");
        if(sUserType.equalsIgnoreCase("admin")){
            startActivity(new Intent(mContext,adminHomeActivity.class));
            finish();
        }else if(sUserType.equalsIgnoreCase("customer") || sUserType.equalsIgnoreCase("2")){
            startActivity(new Intent(mContext,customerBookComplainActivity.class));
            finish();
        }else if(sUserType.equalsIgnoreCase("technician") || sUserType.equalsIgnoreCase("3")){
            startActivity(new Intent(mContext,technicianHomeActivity.class));
            finish();
        }
    }

    /**
     * Offline, it shows a toast and returns before creating the dialog, so no spinner is left on
     * screen.
     */
    private void validateMobileThread() {
        if (!connectionManager.checkInternetConnection(getApplicationContext())) {
            Toast.makeText(getApplicationContext(),
                    "Please check your internet connection.", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The number and role travel as path segments. For example, number "12345" with role 3
        // gives VALIDATE_MOBILE_API + "/12345/3".
        String mURL = serverApis.VALIDATE_MOBILE_API + "/" + sMobileNumber + "/" + mSelectedUserType;

        // Stays empty because all request data is already in the URL.
        ArrayList<serverKeyValue> mKeyValues = new ArrayList<serverKeyValue>();

        // Touches outside the dialog cannot dismiss it; only the listener closes it when the reply
        // comes back.
        mDialog = new ProgressDialog(mContext);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("Please wait...");
        mDialog.show();
        // Runs the request off the UI thread; its response string is handed to
        // mValidateMobileListener.onComplete.
        new serverThread(mURL, mKeyValues, false, mValidateMobileListener).execute();
    }

    /**
     * onComplete posts its work to the main looper, so dialog, toast and activity calls run on the
     * UI thread whichever thread delivers the result.
     */
    serverResultListener mValidateMobileListener = new serverResultListener() {
        @Override
        public void onComplete(final String result) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public void run() {
                    // mDialog is set to null after dismissal, so a second completion skips this
                    // block instead of dismissing twice.
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                    System.out.println("result+++++" + result);
                    // Only text that starts with "{" and ends with "}" is parsed. Null, empty or
                    // any other text gets the generic error toast.
                    if (result != null && result.length() > 0
                            && result.startsWith("{") && result.endsWith("}")) {
                        try {
                            JSONObject jObj = new JSONObject(result);
                            int iActive = serverResponseParser.getkeyValue_Int(jObj, "Active");
                            int iExists = serverResponseParser.getkeyValue_Int(jObj, "Exists");
                            String sId = serverResponseParser.getkeyValue_Str(jObj, "Id");
                            String sName = serverResponseParser.getkeyValue_Str(jObj, "Name");
                            String sType = serverResponseParser.getkeyValue_Str(jObj, "Type");
                            String sAddress = serverResponseParser.getkeyValue_Str(jObj, "Address");
                            String sState = serverResponseParser.getkeyValue_Str(jObj, "State");
                            String sCity = serverResponseParser.getkeyValue_Str(jObj, "City");
                            String sArea = serverResponseParser.getkeyValue_Str(jObj, "Area");
                            String sStateId = serverResponseParser.getkeyValue_Str(jObj, "StateId");
                            String sCityId = serverResponseParser.getkeyValue_Str(jObj, "CityId");
                            String sAreaId = serverResponseParser.getkeyValue_Str(jObj, "AreaId");
                            String sEmail = serverResponseParser.getkeyValue_Str(jObj, "Email");

                            // org.json throws JSONException if "MessageData" is missing or not an
                            // object. The catch below then shows the error toast, and the OTP
                            // screen is not opened.
                            JSONObject jMessageData = jObj.getJSONObject("MessageData");
                            String sNumber = serverResponseParser.getkeyValue_Str(jMessageData,"Number");
                            String sMessageId = serverResponseParser.getkeyValue_Str(jMessageData,"MessageId");
                            String sMessage = serverResponseParser.getkeyValue_Str(jMessageData,"Message");
                            String sOTP = serverResponseParser.getkeyValue_Str(jMessageData,"OTP");

                            // The server's message is shown before the role checks, so a blocked
                            // user still sees why.
                            Toast.makeText(mContext, sMessage, Toast.LENGTH_SHORT).show();
                            // Admins must already exist, technicians must be active; customers always continue
                            if((sType.equalsIgnoreCase("1") || sType.equalsIgnoreCase("admin"))
                                    && iExists ==0){
                                // Returning here leaves the user on this screen with only the
                                // toast, and the dialog is already gone.
                                return;
                            }else if((sType.equalsIgnoreCase("2") || sType.equalsIgnoreCase("customer"))
                            ){

                            }else if((sType.equalsIgnoreCase("3") || sType.equalsIgnoreCase("technician"))
                                    && iActive==0){
                                return;
                            }

                            // This activity is not finished, so pressing back from the OTP screen
                            // returns here. Both the OTP and the flags are passed as extras, not
                            // stored.
                            Intent intent = new Intent(mContext,OTPActivity.class);
                            intent.putExtra("exists",iExists);
                            intent.putExtra("id",sId);
                            intent.putExtra("name",sName);
                            intent.putExtra("area",sArea);
                            intent.putExtra("city",sCity);
                            intent.putExtra("state",sState);
                            intent.putExtra("stateId",sStateId);
                            intent.putExtra("cityId",sCityId);
                            intent.putExtra("areaId",sAreaId);
                            intent.putExtra("address",sAddress);
                            intent.putExtra("email",sEmail);
                            intent.putExtra("type",sType);
                            intent.putExtra("otp",sOTP);
                            // Sends the number the user typed, not the "Number" field read from
                            // MessageData.
                            intent.putExtra("number",sMobileNumber);
                            startActivity(intent);

                        } catch (JSONException j) {
                            // Malformed JSON also ends in the generic toast, and the user stays on
                            // this screen.
                            j.printStackTrace();
                            Toast.makeText(mContext, "There is some problem. Please try again later!",
                                    Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(mContext, "There is some problem. Please try again later!",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    };
}
