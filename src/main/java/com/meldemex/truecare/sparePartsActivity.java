/*
 * Shows the spare-parts price list. It downloads the full list once, caches it in a local database
 * and filters that cache as the user types. On create, getAllSparePartsThread requests the list;
 * mResultListener clears the shared spareItems list, replaces the cached rows, refills the list
 * and binds it to the RecyclerView. Each edit in the search box calls searchSpareParts. That
 * method opens the database, rebuilds spareItems from the rows matching the text and binds a new
 * adapter. The top bar shows the stored name, mobile number and today's date; the footer opens the
 * dialer with the call-center number.
 */
package com.meldemex.truecare;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldemex.truecare.manager.connectionManager;
import com.meldemex.truecare.model.spareItem;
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

public class sparePartsActivity extends AppCompatActivity {

    private Activity mContext;

    private ProgressDialog mDialog;
    /**
     * Created when the activity object is constructed. Each use opens it first and closes it
     * afterwards, both in the fetch listener and in the search.
     */
    private DBAdapter db = new DBAdapter(this);

    /**
     * Shared by the fetch and the search. Each adapter they create holds this same list object,
     * which is cleared and refilled in place, never replaced.
     */
    private ArrayList<spareItem> spareItems = new ArrayList<spareItem>();

    private TextView txt_customer_name, txt_mobile_no, txt_date, txt_sr_no, txt_item_name, txt_best_price, txt_title;
    private EditText edt_search;
    private RecyclerView rv_spare_parts;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_parts);
        mContext = this;
        topBarViews();
        footerViews();
        initViews();
        // Runs last, so the RecyclerView already has its layout manager when the reply sets an
        // adapter.
        getAllSparePartsThread();
    }

    private void topBarViews() {
        TextView txt_name  =(TextView) findViewById(R.id.txt_name);
        TextView txt_mobile  =(TextView) findViewById(R.id.txt_mobile);
        TextView txt_date  =(TextView) findViewById(R.id.txt_date);
        ImageView img_home = (ImageView) findViewById(R.id.img_home);

        txt_name.setTypeface(fontManager.getTypeFaceComforttaBold());
        txt_mobile.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_date.setTypeface(fontManager.getTypeFaceComforttaRegular());

        // Catches any failure from preferences or date formatting, leaving those labels as they
        // are instead of crashing the screen.
        try{
            String sName = PrefHelper.getString(PrefHelper.PREF_KEY_NAME, "");
            String sMobile = PrefHelper.getString(PrefHelper.PREF_KEY_MOBILE, "");
            // The pattern gives a two-digit day, a short month name and a four-digit year,
            // separated by hyphens.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
            String sToday = formatter.format(Calendar.getInstance().getTime());
            System.out.println("today Date is===="+sToday);
            txt_name.setText(sName);
            txt_mobile.setText(sMobile);
            txt_date.setText(sToday);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The home icon just finishes this screen and returns to the one beneath it.
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void footerViews() {
        TextView txt_facing_problem = (TextView) findViewById(R.id.txt_facing_problem);
        TextView txt_company_name = (TextView) findViewById(R.id.txt_company_name);

        txt_facing_problem.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_company_name.setTypeface(fontManager.getTypeFaceComforttaRegular());

        ImageView img_call = (ImageView) findViewById(R.id.img_call);

        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number comes from a string resource; an empty value makes the tap do
                // nothing.
                String sNumber = mContext.getResources().getString(R.string.txt_call_center);
                if(sNumber.length() > 0){
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call. Any failure to start it is printed and ignored.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sNumber));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    private void initViews(){
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_sr_no = (TextView) findViewById(R.id.txt_sr_no);
        txt_item_name = (TextView) findViewById(R.id.txt_item_name);
        txt_best_price = (TextView) findViewById(R.id.txt_best_price);
        edt_search = (EditText) findViewById(R.id.edt_search);

        rv_spare_parts = (RecyclerView) findViewById(R.id.rv_spare_parts);
        mLayoutManager = new LinearLayoutManager(mContext);
        rv_spare_parts.setLayoutManager(mLayoutManager);

        // Only afterTextChanged does anything, so each edit to the box, including deleting
        // characters, runs a new database search.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads only the local cache, so results depend on the last successful download.
                searchSpareParts();
            }
        });
        setupFont();
    }

    private void setupFont(){
        txt_sr_no.setTypeface(fontManager.getTypeFaceComforttaBold());
        txt_item_name.setTypeface(fontManager.getTypeFaceComforttaBold());
        txt_best_price.setTypeface(fontManager.getTypeFaceComforttaBold());
        txt_title.setTypeface(fontManager.getTypeFaceComforttaBold());
        edt_search.setTypeface(fontManager.getTypeFaceComforttaRegular());
    }

    /**
     * Offline, it shows a toast and returns. The list stays empty and no dialog appears.
     */
    private void getAllSparePartsThread() {
        if (!connectionManager.checkInternetConnection(getApplicationContext())) {
            Toast.makeText(getApplicationContext(),
                    "Please check your internet connection.", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // No parameters are added; the endpoint returns the whole list.
        String mURL = serverApis.GET_ALL_SPARE_PARTS_API;

        ArrayList<serverKeyValue> mKeyValues = new ArrayList<serverKeyValue>();

        mDialog = new ProgressDialog(mContext);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("Please wait...");
        mDialog.show();
        new serverThread(mURL, mKeyValues, false, mResultListener).execute();
    }

    /**
     * Posts to the main looper so the dialog, toasts, database work and adapter binding all run on
     * the UI thread.
     */
    serverResultListener mResultListener = new serverResultListener() {
        @Override
        public void onComplete(final String result) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public void run() {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                    System.out.println("result+++++" + result);
                    // Clearing first stops rows from an earlier fetch or search from being listed
                    // twice.
                    spareItems.clear();
                    // The database is opened before the branch and closed after it, so both the
                    // success and error paths close it.
                    db.open();
                    if (result != null && result.length() > 0
                            && result.startsWith("[") && result.endsWith("]")) {
                        try {
                            JSONArray jArray = new JSONArray(result);
                            // Cached rows are deleted before inserting, so the table is replaced
                            // by this reply rather than added to.
                            db.deleteSpareParts();
                            for (int k = 0; k < jArray.length(); k++) {
                                JSONObject jObj = jArray.getJSONObject(k);
                                String sId = serverResponseParser.getkeyValue_Str(jObj, "Id");
                                String sQty = serverResponseParser.getkeyValue_Str(jObj, "Qty");
                                String sName = serverResponseParser.getkeyValue_Str(jObj, "Name");
                                String sCP = serverResponseParser.getkeyValue_Str(jObj, "CP");
                                String sSP = serverResponseParser.getkeyValue_Str(jObj, "SP");

                                spareItem spareItem = new spareItem();
                                spareItem.setId(sId);
                                spareItem.setName(sName);
                                spareItem.setQty(sQty);
                                spareItem.setCP(sCP);
                                spareItem.setSP(sSP);
                                spareItems.add(spareItem);
                                // Each item is added to the list for display and to the database
                                // for later searches, in the same pass.
                                db.addSpareParts(sId,sQty,sName,sCP,sSP);
                            }
                        } catch (JSONException j) {
                            j.printStackTrace();
                            Toast.makeText(mContext,
                                    "There is some problem.Please try again later",
                                    Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(mContext,
                                    "There is some problem.Please try again later",
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Runs even after a caught exception, so any items parsed before the
                        // failure are still shown.
                        CustomAdapter adapter = new CustomAdapter(spareItems);
                        rv_spare_parts.setAdapter(adapter);

                    } else {
                        Toast.makeText(mContext,
                                "There is some problem.Please try again later",
                                Toast.LENGTH_SHORT).show();
                    }
                    db.close();
                }
            });
        }
    };

    /**
     * Rebuilds spareItems from the rows getSpareParts returns for the trimmed search text. Each
     * column is read by name: Id, Qty, Name, CP and SP. Any exception is printed, and the list
     * keeps whatever was added before it.
     */
    private void searchSpareParts() {
        try {
            String sSearchText = edt_search.getText().toString().trim();
            db.open();
            spareItems.clear();
            Cursor c = db.getSpareParts(sSearchText);
            int rowCount = c.getCount();
            // Walks the cursor by index from 0 to getCount() - 1, moving to each row before
            // reading it.
            for (int i = 0; i < rowCount; i++) {
                c.moveToPosition(i);

                String sId = c.getString(c.getColumnIndex("Id"));
                String sQty = c.getString(c.getColumnIndex("Qty"));
                String sName = c.getString(c.getColumnIndex("Name"));
                String sCP = c.getString(c.getColumnIndex("CP"));
                String sSP = c.getString(c.getColumnIndex("SP"));

                spareItem spareItem = new spareItem();
                spareItem.setId(sId);
                spareItem.setName(sName);
                spareItem.setQty(sQty);
                spareItem.setCP(sCP);
                spareItem.setSP(sSP);
                spareItems.add(spareItem);
            }
            // The cursor is closed before the database it came from.
            c.close();
            db.close();
            // A new adapter is bound on each search so the RecyclerView redraws from the refilled
            // list.
            CustomAdapter adapter = new CustomAdapter(spareItems);
            rv_spare_parts.setAdapter(adapter);

        } catch (SQLException s) {
            s.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds spare items to rows showing a serial number, the name and the SP value.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.myViewHolder> {

        private ArrayList<spareItem> spareItems;

        public CustomAdapter(ArrayList<spareItem> spareItems){
            // Keeps the list reference it is given. Later clears and refills of the activity's
            // list show through here.
            this.spareItems=spareItems;
        }

        @Override
        public int getItemCount() {
            return this.spareItems.size();
        }

        @Override
        public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_spare_parts,null);
            return new myViewHolder(view);
        }

        @Override
        public void onBindViewHolder(myViewHolder holder, int position) {
            // Numbering is one-based: position 0 shows "1.", position 1 shows "2.".
            holder.txt_id.setText((position+1)+".");
            holder.txt_name.setText(spareItems.get(position).getName());
            // Only SP is shown, prefixed with "Rs. ". Qty and CP are loaded but not displayed.
            holder.txt_price.setText("Rs. "+spareItems.get(position).getSP());

            holder.txt_id.setTypeface(fontManager.getTypeFaceComforttaRegular());
            holder.txt_name.setTypeface(fontManager.getTypeFaceComforttaRegular());
            holder.txt_price.setTypeface(fontManager.getTypeFaceComforttaRegular());
        }

        /**
         * Looks up the three row TextViews once per inflated view, so binding does no repeated
         * findViewById calls.
         */
        public class myViewHolder extends RecyclerView.ViewHolder {

            TextView txt_id,txt_name,txt_price;

            public myViewHolder(View itemView) {
                super(itemView);
                txt_id = (TextView) itemView.findViewById(R.id.txt_id);
                txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                txt_price = (TextView) itemView.findViewById(R.id.txt_price);
            }
        }
    }
}
