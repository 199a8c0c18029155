/*
 * Shows a customer's history of complaint or service jobs fetched from the server, and lets the
 * customer open a job, view the technician's photo or leave feedback. onCreate reads the user id,
 * wires the header, footer and the two tabs, sets the title and then calls getComplainThread. That
 * method builds a path-style URL from the current type, status, user type and user id and runs a
 * serverThread. Its listener posts back to the main thread, parses the JSON array into
 * complainItems and binds a new complainAdapter, which reads that shared list and compTypeForItem
 * directly. A feedback submit posts to the save endpoint and, on success, runs getComplainThread
 * again, so both requests share the one mDialog progress field.
 */
package com.meldemex.truecare;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldemex.truecare.dialogs.customerFeedbackDialog;
import com.meldemex.truecare.manager.connectionManager;
import com.meldemex.truecare.model.complainItem;
import com.meldemex.truecare.model.customerItem;
import com.meldemex.truecare.model.feedbackItem;
import com.meldemex.truecare.server.serverApis;
import com.meldemex.truecare.server.serverKeyValue;
import com.meldemex.truecare.server.serverResponseParser;
import com.meldemex.truecare.server.serverResultListener;
import com.meldemex.truecare.server.serverThread;
import com.meldemex.truecare.util.PrefHelper;
import com.meldemex.truecare.util.fontManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the selected job type, the user identity used in the request URL, and the parsed rows that
 * the adapter and its click handlers read by position.
 */
public class customerJobHistoryActivity extends AppCompatActivity {
    private TextView txt_title, txt_assigned_complaints, txt_assigned_services, txt_no_result_found;
    private LinearLayout ly_assigned_complaints, ly_assigned_services, ly_back;
    private ListView lv_complain;
    public Activity mContext;
    /**
     * Both values go into the URL as path numbers: the first load asks for complaints (1) with
     * status ALL (0), and every shown path keeps complain_status at ALL.
     */
    private int complain_type = COMPLAINT, complain_status = ALL;
    /**
     * Fixed to the customer user type, so requests always ask for jobs from the customer side.
     */
    private int userType = signInActivity.CUSTOMER;
    /**
     * Filled in onCreate from preferences; if the preference is missing, the empty default leaves
     * the URL ending in a bare slash.
     */
    private String userId = "";
    /**
     * The row label prefix ("Complaint" or "Service") that setTitle sets and getView puts in front
     * of each job number.
     */
    private String compTypeForItem = "";
    private String title = "";

    /**
     * Shared by the response parser and the adapter: it is cleared and refilled on each list
     * response, and the row click handlers index into it with the stored position.
     */
    private ArrayList<complainItem> complainItems = new ArrayList<complainItem>();

    /**
     * One field serves both the list fetch and the feedback save; whichever response handler runs
     * dismisses the dialog it finds here and clears the field.
     */
    private ProgressDialog mDialog;
    /**
     * The status constants and the type constants reuse the same numbers (PENDING and COMPLAINT
     * are both 1), so each value only has meaning in its own URL segment.
     */
    private static int ALL = 0;
    private static int PENDING = 1;
    private static int ASSIGNED = 2;
    /**
     * COMPLAINT and SERVICES match the "1" and "2" type codes that the feedback handler derives
     * from each job's Type.
     */
    private static int COMPLAINT = 1;
    private static int SERVICES = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_job_history);
        mContext = this;
        // userId has to be read before getComplainThread, because the request URL is built from
        // it.
        userId = PrefHelper.getString(PrefHelper.PREF_KEY_ID, "");
        topBarViews();
        footerViews();
        // initViews has to run before setTitle, because setTitle writes to txt_title, which stays
        // null until initViews finds it.
        initViews();
        setTitle();
        // Starts the first load with the default complaint type and ALL status.
        getComplainThread();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the spinner when the activity pauses keeps it from staying on screen; because
        // the field is then null, a late response skips the dismiss step and only rebinds the
        // list.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Fills the header with the stored name and mobile number and today's date, and makes the home
     * icon close this screen.
     */
    private void topBarViews() {
        TextView txt_name = (TextView) findViewById(R.id.txt_name);
        TextView txt_mobile = (TextView) findViewById(R.id.txt_mobile);
        TextView txt_date = (TextView) findViewById(R.id.txt_date);
        ImageView img_home = (ImageView) findViewById(R.id.img_home);

        txt_name.setTypeface(fontManager.getTypeFaceComforttaBold());
        txt_mobile.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_date.setTypeface(fontManager.getTypeFaceComforttaRegular());

        String name = "", mobileNo = "", todayDate = "";
        // Any exception while reading preferences or formatting the date is only printed, and the
        // header text views keep whatever was set before the failure.
        try {
            name = PrefHelper.getString(PrefHelper.PREF_KEY_NAME, "");
            mobileNo = PrefHelper.getString(PrefHelper.PREF_KEY_MOBILE, "");
            // The pattern gives a two-digit day, a short month name and a four-digit year,
            // separated by dashes, in the device's default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            //formats the date
            todayDate = dateFormat.format(Calendar.getInstance().getTime());
            System.out.println("today Date is====" + todayDate);

            txt_name.setText(name);
            txt_mobile.setText(mobileNo);
            txt_date.setText(todayDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns the user to whatever screen opened it.
                finish();
            }
        });
    }

    /**
     * Sets the footer fonts and makes the call icon open the phone dialer with the call-centre
     * number from the string resources.
     */
    private void footerViews() {
        TextView txt_facing_problem = (TextView) findViewById(R.id.txt_facing_problem);
        TextView txt_company_name = (TextView) findViewById(R.id.txt_company_name);
        ImageView img_call = (ImageView) findViewById(R.id.img_call);
        txt_facing_problem.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_company_name.setTypeface(fontManager.getTypeFaceComforttaRegular());

        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileNo = getResources().getString(R.string.txt_call_center);
                // An empty resource string means there is no number to dial, so the tap does
                // nothing.
                if (mobileNo.length() > 0) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call; the catch covers devices where no app can handle the
                        // intent.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo));
                        startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Finds the list screen views and wires the two tabs, each of which switches the job type and
     * reloads the list.
     */
    private void initViews() {
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_assigned_complaints = (TextView) findViewById(R.id.txt_assigned_complaints);
        txt_assigned_services = (TextView) findViewById(R.id.txt_assigned_services);
        txt_no_result_found = (TextView) findViewById(R.id.txt_no_result_found);
        ly_assigned_complaints = (LinearLayout) findViewById(R.id.ly_assigned_complaints);
        ly_assigned_services = (LinearLayout) findViewById(R.id.ly_assigned_services);
        lv_complain = (ListView) findViewById(R.id.lv_complain);

        ly_assigned_complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs resets the status to ALL, sets the title first so rows built from
                // the new response get the right label, and then replaces the list with a new
                // fetch.
                complain_type = COMPLAINT;
                complain_status = ALL;
                setTitle();
                getComplainThread();
            }
        });

        ly_assigned_services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complain_type = SERVICES;
                complain_status = ALL;
                setTitle();
                getComplainThread();
            }
        });
        // Must run after the findViewById calls above, because it sets fonts on the fields they
        // fill.
        setTypeface();
    }

    /**
     * Maps the current type to the screen title and the row label; for any type other than the two
     * known ones, both strings keep their previous values.
     */
    private void setTitle() {
        if (complain_type == COMPLAINT) {
            title = "Complaint Job History";
            compTypeForItem = "Complaint";
        } else if (complain_type == SERVICES) {
            title = "Service Job History";
            compTypeForItem = "Service";
        }
        txt_title.setText(title);
    }

    private void setTypeface() {
        txt_title.setTypeface(fontManager.getTypeFaceComforttaBold());
        txt_assigned_complaints.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_assigned_services.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_no_result_found.setTypeface(fontManager.getTypeFaceComforttaRegular());
    }

    /**
     * Requests the job list for the current type and status. With no connection it shows a toast
     * and returns, leaving the current list and views unchanged and showing no progress dialog.
     */
    private void getComplainThread() {
        boolean connection = connectionManager.checkInternetConnection(getApplicationContext());
        if (!connection) {
            Toast.makeText(getApplicationContext(), "Please check your internet connection.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Everything goes in the path. For example, the services tab with status ALL gives
        // GET_COMPLAIN_API + "/2/0/" + userType + "/" + userId, so the params list below stays
        // empty.
        String mUrl = serverApis.GET_COMPLAIN_API + "/" + complain_type + "/" + complain_status + "/" + userType + "/" + userId;
        ArrayList<serverKeyValue> params = new ArrayList<serverKeyValue>();

        // The dialog is created on mContext, which onCreate sets to this activity.
        mDialog = new ProgressDialog(mContext);
        // The spinner cannot be closed by touching outside it; it is dismissed by the response
        // handler or by onPause.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("Please wait...");
        mDialog.show();

        // The response arrives through mResultListener; this method returns right after starting
        // the task.
        serverThread serverTask = new serverThread(mUrl, params, false, mResultListener);
        serverTask.execute();
    }

    /**
     * Handles the list response. The work is posted to the main looper because it touches views
     * and the dialog, and onComplete is not assumed to run on the UI thread.
     */
    serverResultListener mResultListener = new serverResultListener() {
        @Override
        public void onComplete(final String result) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    // The spinner is dismissed before parsing, so it closes even if the response
                    // is empty or malformed.
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                    System.out.println("result+++++" + result);
                    // The list is cleared first, so a null, empty, non-array or unparseable
                    // response ends with an empty list and the "no result" text.
                    complainItems.clear();
                    if (result != null && result.length() > 0) {
                        // Only text that is bracketed as a JSON array is parsed; an object-shaped
                        // body, such as an error message in braces, is treated as no result.
                        if (result.startsWith("[") && result.endsWith("]")) {
                            try {
                                // A JSONException anywhere ends the loop, but the rows already
                                // added before the bad entry stay in the list and are shown.
                                JSONArray jArray = new JSONArray(result);
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jobj = jArray.getJSONObject(i);
                                    String assignedTo = "", complainDate = "", complainDesc = "", complainNo = "", receivedBy = "",
                                            complainBy = "", description = "", model = "", scheduleDate = "", status = "", type = "", techPhoto = "";
                                    String workDesc = "", solveDate = "", amount = "";
                                    assignedTo = serverResponseParser.getkeyValue_Str(jobj, "AssignedTo");
                                    complainDate = serverResponseParser.getkeyValue_Str(jobj, "CompDate");
                                    complainDesc = serverResponseParser.getkeyValue_Str(jobj, "CompDesc");
                                    complainNo = serverResponseParser.getkeyValue_Str(jobj, "CompNo");
                                    receivedBy = serverResponseParser.getkeyValue_Str(jobj, "ReceivedBy");
                                    complainBy = serverResponseParser.getkeyValue_Str(jobj, "ComplaintBy");
                                    description = serverResponseParser.getkeyValue_Str(jobj, "Description");
                                    model = serverResponseParser.getkeyValue_Str(jobj, "Model");
                                    scheduleDate = serverResponseParser.getkeyValue_Str(jobj, "ScheduleDate");
                                    status = serverResponseParser.getkeyValue_Str(jobj, "Status");
                                    type = serverResponseParser.getkeyValue_Str(jobj, "Type");
                                    techPhoto = serverResponseParser.getkeyValue_Str(jobj, "TechPhoto");

                                    // A job the server still marks Pending but that already has a
                                    // technician is shown as assigned; for example, AssignedTo set
                                    // with Status "Pending" becomes "ASSIGNED".
                                    if (assignedTo.length() > 0 && status.equalsIgnoreCase("Pending")) {
                                        status = "ASSIGNED";
                                    }

                                    // Upper-casing makes the displayed status uniform; for
                                    // example, "Solved" becomes "SOLVED".
                                    if (status.length() > 0) {
                                        status = status.toUpperCase();
                                    }

                                    // Green is the default colour. ASSIGNED and PENDING turn red
                                    // and PRESOLVED turns blue, while any other status, including
                                    // an empty one, stays green.
                                    int statusColor = Color.parseColor("#00A000");
                                    if (status.equalsIgnoreCase("assigned") || status.equalsIgnoreCase("pending")) {
                                        statusColor = Color.RED;
                                    } else if (status.equalsIgnoreCase("PreSolved")) {
                                        statusColor = Color.parseColor("#0072E7");
                                    }

                                    // isNull is true both for a missing "Job" key and for a JSON
                                    // null. If the value is present but is not an object,
                                    // getJSONObject throws, which ends the whole parse.
                                    if (!jobj.isNull("Job")) {
                                        JSONObject job_obj = jobj.getJSONObject("Job");
                                        solveDate = serverResponseParser.getkeyValue_Str(job_obj, "SolveDate");
                                        workDesc = serverResponseParser.getkeyValue_Str(job_obj, "Remark");
                                        // The amount text stays empty unless the amount is
                                        // positive, so a zero amount shows as "Amount : " with
                                        // nothing after it.
                                        int number = serverResponseParser.getkeyValue_Int(job_obj, "Amount");
                                        if (number > 0) {
                                            amount = String.valueOf(number);
                                        }
                                    }

                                    complainItem mComplainItem = new complainItem();
                                    mComplainItem.setAssignedTo(assignedTo);
                                    mComplainItem.setComplainDate(complainDate);
                                    mComplainItem.setComplainDesc(complainDesc);
                                    mComplainItem.setComplainNumber(complainNo);
                                    mComplainItem.setReceivedBy(receivedBy);
                                    mComplainItem.setComplainBy(complainBy);
                                    mComplainItem.setDescription(description);
                                    mComplainItem.setModel(model);
                                    mComplainItem.setScheduleDate(scheduleDate);
                                    mComplainItem.setStatus(status);
                                    mComplainItem.setStatusColor(statusColor);
                                    mComplainItem.setType(type);
                                    mComplainItem.setSolveDate(solveDate);
                                    mComplainItem.setWorkDesc(workDesc);
                                    mComplainItem.setAmount(amount);
                                    mComplainItem.setTechPhoto(techPhoto);

                                    // The drop-feedback area is turned on only for jobs with a
                                    // non-empty status that is not pending (ASSIGNED counts as not
                                    // pending); for the other jobs the item keeps its own default
                                    // visibility.
                                    if (status.length() > 0 && !status.equalsIgnoreCase("pending")) {
                                        mComplainItem.setDropFeedbackVisibility(View.VISIBLE);
                                    }

                                    // The feedback item stays null when the response has no
                                    // "FeedBack" object or a null one; the drop-feedback handler
                                    // checks for null before reading it.
                                    feedbackItem mFeedbackItem = null;
                                    if (!jobj.isNull("FeedBack")) {
                                        JSONObject fed_obj = jobj.getJSONObject("FeedBack");
                                        int feedbackId = serverResponseParser.getkeyValue_Int(fed_obj, "Id");
                                        String feedback = serverResponseParser.getkeyValue_Str(fed_obj, "Feedback");
                                        String cType = serverResponseParser.getkeyValue_Str(fed_obj, "CType");
                                        String cmpNo = serverResponseParser.getkeyValue_Str(fed_obj, "CompNo");

                                        mFeedbackItem = new feedbackItem();
                                        mFeedbackItem.setFeedbackId(feedbackId);
                                        mFeedbackItem.setFeedback(feedback);
                                        mFeedbackItem.setComplainType(cType);
                                        mFeedbackItem.setComplainNo(cmpNo);
                                    }
                                    mComplainItem.setFeedbackItemObj(mFeedbackItem);

                                    // The customer item stays null when there is no "Customer"
                                    // object or a null one; getView then shows no name.
                                    customerItem mCustomerItem = null;
                                    if (!jobj.isNull("Customer")) {
                                        JSONObject customerObj = jobj.getJSONObject("Customer");
                                        String id = serverResponseParser.getkeyValue_Str(customerObj, "Id");
                                        String code = serverResponseParser.getkeyValue_Str(customerObj, "Code");
                                        String name = serverResponseParser.getkeyValue_Str(customerObj, "Name");
                                        String mobile = serverResponseParser.getkeyValue_Str(customerObj, "Mobile");
                                        String address = serverResponseParser.getkeyValue_Str(customerObj, "Address");
                                        String area = serverResponseParser.getkeyValue_Str(customerObj, "Area");
                                        String city = serverResponseParser.getkeyValue_Str(customerObj, "City");
                                        String cType = serverResponseParser.getkeyValue_Str(customerObj, "Type");

                                        mCustomerItem = new customerItem();
                                        mCustomerItem.setId(id);
                                        mCustomerItem.setCode(code);
                                        mCustomerItem.setName(name);
                                        mCustomerItem.setMobile(mobile);
                                        mCustomerItem.setAddress(address);
                                        mCustomerItem.setArea(area);
                                        mCustomerItem.setCity(city);
                                        mCustomerItem.setCustomerType(cType);
                                    }
                                    mComplainItem.setCustomerItemObj(mCustomerItem);

                                    // Rows are added in the same order as the server array, so
                                    // list positions match the array indexes of the entries that
                                    // parsed.
                                    complainItems.add(mComplainItem);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Shows either the list or the "no result" text, never both, based on how many
                    // rows were parsed.
                    if (complainItems.size() > 0) {
                        txt_no_result_found.setVisibility(View.GONE);
                        lv_complain.setVisibility(View.VISIBLE);
                    } else {
                        txt_no_result_found.setVisibility(View.VISIBLE);
                        lv_complain.setVisibility(View.GONE);
                    }
                    // A new adapter is bound on every response instead of notifying the old one;
                    // it reads complainItems directly, so the list must not be changed afterwards
                    // without rebinding.
                    complainAdapter mAdapter = new complainAdapter(mContext);
                    lv_complain.setAdapter(mAdapter);

                }
            });

        }
    };

    /**
     * Shows the feedback dialog for one job, already given any existing id and text, and replaces
     * its submit handler so that only a recognised rating is sent.
     */
    private void addFeedbackDialog(final String feedback_id, final String feedback, final String cmpType, final String cmpNo) {
        final customerFeedbackDialog dialogObj = new customerFeedbackDialog(mContext, feedback_id, feedback, cmpType, cmpNo);
        dialogObj.show();

        // The listener is attached after show and reads the dialog's mSelectedFeedback at click
        // time, so it relies on that field being non-null when the user taps submit.
        dialogObj.txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedFeedback = dialogObj.mSelectedFeedback;
                // An empty selection or any label other than Very Good, Good or Poor only shows a
                // toast, and the dialog stays open for another try.
                if (selectedFeedback.equals("")) {
                    Toast.makeText(mContext, "Please select feedback", Toast.LENGTH_SHORT).show();
                } else if (selectedFeedback.equalsIgnoreCase("Very Good") || selectedFeedback.equalsIgnoreCase("Good") || selectedFeedback.equalsIgnoreCase("Poor")) {
                    saveFeedbackThread(feedback_id, selectedFeedback, cmpType, cmpNo, dialogObj);
                } else {
                    Toast.makeText(mContext, "Please select feedback", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the chosen rating for one job. With no connection it shows a toast and returns,
     * leaving the feedback dialog open.
     */
    private void saveFeedbackThread(String feedbackId, String feedback, String cmpType, String cmpNo, final customerFeedbackDialog dialog) {
        boolean connection = connectionManager.checkInternetConnection(getApplicationContext());
        if (!connection) {
            Toast.makeText(getApplicationContext(), "Please check your internet connection.", Toast.LENGTH_SHORT).show();
            return;
        }
        String mUrl = serverApis.SAVE_FEEDBACK;
        ArrayList<serverKeyValue> params = new ArrayList<serverKeyValue>();
        // Each value is joined to an empty string, so a null argument is sent as the text "null".
        // The id is "0" when the job had no feedback record yet.
        params.add(new serverKeyValue("id", "" + feedbackId));
        params.add(new serverKeyValue("feedback", "" + feedback));
        params.add(new serverKeyValue("cmptype", "" + cmpType));
        params.add(new serverKeyValue("cmpno", "" + cmpNo));

        // This replaces the shared mDialog reference while the feedback dialog is still showing
        // underneath it.
        mDialog = new ProgressDialog(mContext);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("Please wait...");
        mDialog.show();

        serverThread serverTask = new serverThread(mUrl, params, true, new serverResultListener() {
            @Override
            public void onComplete(final String result) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                        System.out.println("feedback result+++++" + result);
                        // The feedback dialog is closed whenever a response arrives, whether or
                        // not the save succeeded.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (result != null && result.length() > 0) {
                            // Only a body bracketed as a JSON object is read. When Success is
                            // greater than zero the list is fetched again so the row shows the
                            // saved feedback; any other result closes the dialogs without a
                            // message.
                            if (result.startsWith("{") && result.endsWith("}")) {
                                try {
                                    JSONObject jobj = new JSONObject(result);
                                    int status = serverResponseParser.getkeyValue_Int(jobj, "Success");
                                    if (status > 0) {
                                        getComplainThread();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
        });
        serverTask.execute();
    }

    /**
     * Binds each complainItems entry to a row. It stores the row's position in the tags of its
     * clickable views so that the click handlers can find the matching item.
     */
    public class complainAdapter extends BaseAdapter {
        private Activity activity;

        public complainAdapter(Activity activity) {
            this.activity = activity;
        }

        public int getCount() {
            return complainItems.size();
        }

        /**
         * Returns the index itself, not the complainItem; the rows and click handlers read
         * complainItems directly.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            // A row is inflated and its child views are looked up only once, then cached in a
            // ViewHolder stored as the view tag; recycled rows reuse that holder and only have
            // their data rebound.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.view_customer_job_history_item, null);
                holder = new ViewHolder();
                holder.ly_detail = (LinearLayout) view.findViewById(R.id.ly_detail);
                holder.ly_drop_feedback = (LinearLayout) view.findViewById(R.id.ly_drop_feedback);
                holder.txt_name = (TextView) view.findViewById(R.id.txt_name);
                holder.txt_date = (TextView) view.findViewById(R.id.txt_date);
                holder.txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                holder.txt_tech_name = (TextView) view.findViewById(R.id.txt_tech_name);
                holder.txt_amount = (TextView) view.findViewById(R.id.txt_amount);
                holder.txt_status = (TextView) view.findViewById(R.id.txt_status);
                holder.txt_model = (TextView) view.findViewById(R.id.txt_model);
                holder.btn_view_photo = (Button) view.findViewById(R.id.btn_view_photo);
                holder.btn_drop_feedback = (Button) view.findViewById(R.id.btn_drop_feedback);

                holder.txt_name.setTypeface(fontManager.getTypeFaceComforttaRegular());
                holder.txt_status.setTypeface(fontManager.getTypeFaceComforttaRegular());
                holder.txt_desc.setTypeface(fontManager.getTypeFaceComforttaRegular());
                holder.txt_date.setTypeface(fontManager.getTypeFaceComforttaRegular());
                holder.txt_tech_name.setTypeface(fontManager.getTypeFaceComforttaRegular());
                holder.txt_amount.setTypeface(fontManager.getTypeFaceComforttaRegular());
                holder.txt_model.setTypeface(fontManager.getTypeFaceComforttaRegular());
                holder.btn_view_photo.setTypeface(fontManager.getTypeFaceComforttaRegular());
                holder.btn_drop_feedback.setTypeface(fontManager.getTypeFaceComforttaRegular());

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // A job with no customer object shows a blank name rather than failing.
            customerItem mCustomerItem = complainItems.get(position).getCustomerItemObj();
            holder.txt_name.setText(mCustomerItem != null ? "" + mCustomerItem.getName() : "");
            holder.txt_model.setText("Model : " + complainItems.get(position).getModel());
            // For example, the label "Service", number N and date D produce "Service No./Date : N
            // / D"; the label comes from the current tab, not from the job itself.
            holder.txt_date.setText(compTypeForItem + " No./Date : " + complainItems.get(position).getComplainNumber() + " / " + complainItems.get(position).getComplainDate());
            holder.txt_desc.setText("Problem : " + complainItems.get(position).getComplainDesc());
            holder.txt_tech_name.setText("Technician : " + complainItems.get(position).getAssignedTo());
            holder.txt_amount.setText("Amount : " + complainItems.get(position).getAmount());

            holder.txt_status.setText("" + complainItems.get(position).getStatus());
            holder.txt_status.setTextColor(complainItems.get(position).getStatusColor());

            // Visibility is set on every bind, because a recycled row would otherwise keep the
            // setting of the job it showed before.
            holder.ly_drop_feedback.setVisibility(complainItems.get(position).getDropFeedbackVisibility());

            // The position is stored in the tag and read back at click time, and the listener is
            // replaced on each bind, so a recycled row always acts on the job it currently shows.
            holder.ly_detail.setTag(position);
            holder.ly_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt("" + v.getTag());
                    Intent intent = new Intent(mContext, customerJobDetailActivity.class);
                    // The whole item is passed to the detail screen as an extra, together with the
                    // current tab's type number.
                    intent.putExtra("complainDetail", complainItems.get(pos));
                    intent.putExtra("complainType", complain_type);
                    startActivity(intent);
                }
            });

            holder.btn_view_photo.setTag(position);
            holder.btn_view_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt("" + v.getTag());
                    String photo = complainItems.get(pos).getTechPhoto();
                    // A job with an empty photo path ignores the tap; otherwise the relative path
                    // is added to the image base URL and opened in the full-screen viewer.
                    if (photo.length() > 0) {
                        String photoUrl = serverApis.IMAGE_BASE_API + photo;
                        try {
                            Intent intent = new Intent(mContext, fullImageActivity.class);
                            intent.putExtra("img", photoUrl);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            holder.btn_drop_feedback.setTag(position);
            holder.btn_drop_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt("" + v.getTag());
                    complainItem mComplainItem = complainItems.get(pos);
                    feedbackItem mFeedbackItem = mComplainItem.getFeedbackItemObj();
                    int feedbackId = 0;
                    String feedback = "", cmpNo = mComplainItem.getComplainNumber();
                    // The job's Type text is mapped to the numeric codes used by COMPLAINT and
                    // SERVICES: "Complaint" in any case becomes "1" and anything else becomes "2".
                    String cType = mComplainItem.getType().equalsIgnoreCase("Complaint") ? "1" : "2";
                    // an existing feedback record supplies its own type and number
                    if (mFeedbackItem != null) {
                        feedbackId = mFeedbackItem.getFeedbackId();
                        feedback = mFeedbackItem.getFeedback();
                        cType = mFeedbackItem.getComplainType();
                        cmpNo = mFeedbackItem.getComplainNo();
                    }

                    // A job without a saved record opens the dialog with id "0" and empty
                    // feedback, together with the type code and job number worked out above.
                    if (feedbackId > 0) {
                        addFeedbackDialog("" + feedbackId, feedback, cType, cmpNo);
                    } else {
                        addFeedbackDialog("" + feedbackId, feedback, cType, cmpNo);
                    }
                }
            });

            return view;
        }

        /**
         * Caches the views of one inflated row so getView can skip the findViewById lookups when
         * it rebinds a recycled row.
         */
        public class ViewHolder {
            public LinearLayout ly_detail, ly_drop_feedback;
            public TextView txt_name, txt_date, txt_desc, txt_tech_name, txt_amount, txt_status, txt_model;
            public Button btn_view_photo, btn_drop_feedback;
        }

    }
}
