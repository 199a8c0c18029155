/*
 * Robolectric tests for the spare-parts screen and the customer cache behind it. Each test starts
 * with localServer reset. The first test feeds the server one JSON parts list and reads the
 * rendered rows straight from the RecyclerView adapter while typing into the search box. The
 * second test clicks the footer icon and checks the dial intent. The third test uses DBAdapter
 * directly: it adds three customers, filters them, then clears them.
 */
package com.meldemex.truecare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldemex.truecare.util.PrefHelper;
import com.meldemex.truecare.util.fontManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class sparePartsTest {

    /**
     * The rows show SP, not CP, so RO Membrane (CP 1450, SP 1800) must appear as "Rs. 1800".
     */
    private static final String PARTS = "[{\"Id\":\"1\",\"Name\":\"RO Membrane\",\"Qty\":\"12\",\"CP\":\"1450\",\"SP\":\"1800\"},"
            + "{\"Id\":\"2\",\"Name\":\"Sediment Filter\",\"Qty\":\"40\",\"CP\":\"180\",\"SP\":\"250\"},"
            + "{\"Id\":\"3\",\"Name\":\"Booster Pump\",\"Qty\":\"5\",\"CP\":\"2100\",\"SP\":\"2600\"}]";

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(RecyclerView rv_spare_parts) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = rv_spare_parts.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv_spare_parts, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.txt_name)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.txt_price)).getText());
        }
        return rows;
    }

    @Before
    public void setUp() {
        // The server's answers and request log would otherwise carry over between tests; the
        // single-request check at the end of the first test depends on this.
        localServer.reset();
    }

    @Test
    public void partsAreFetchedCachedAndSearchedByNameOrPrice() throws Exception {
        localServer.answer("Service.svc/GetAllSpareparts", PARTS);
        PrefHelper.setString(PrefHelper.PREF_KEY_NAME, "Rahul Verma");
        sparePartsActivity activity = Robolectric.buildActivity(sparePartsActivity.class).setup().get();
        RecyclerView rv_spare_parts = (RecyclerView) activity.findViewById(R.id.rv_spare_parts);
        // The fetch finishes asynchronously, so the adapter exists only once the response is
        // handled.
        localServer.waitFor(() -> rv_spare_parts.getAdapter() != null);

        assertEquals(List.of("RO Membrane Rs. 1800", "Sediment Filter Rs. 250", "Booster Pump Rs. 2600"), rows(rv_spare_parts));
        TextView txt_name = (TextView) activity.findViewById(R.id.txt_name);
        assertEquals("Rahul Verma", txt_name.getText().toString());
        assertSame(fontManager.getTypeFaceComforttaBold(), txt_name.getTypeface());

        EditText edt_search = (EditText) activity.findViewById(R.id.edt_search);
        // Lower-case "pump" still matches "Booster Pump", so name matching ignores case.
        edt_search.setText("pump");
        assertEquals(List.of("Booster Pump Rs. 2600"), rows(rv_spare_parts));
        // "250" matches only Sediment Filter's selling price; no other name or SP contains it.
        edt_search.setText("250");
        assertEquals(List.of("Sediment Filter Rs. 250"), rows(rv_spare_parts));
        edt_search.setText("");
        assertEquals(3, rows(rv_spare_parts).size());
        // All three searches filtered the cached list, so the service was called just once.
        assertEquals(1, localServer.requests.size());
    }

    @Test
    public void footerCallIconDialsTheCallCentre() {
        sparePartsActivity activity = Robolectric.buildActivity(sparePartsActivity.class).setup().get();
        activity.findViewById(R.id.img_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.txt_call_center), dial.getDataString());
    }

    /**
     * Reads KEY_NAME from each row in cursor order, then closes the cursor.
     */
    private static List<String> names(Cursor cursor) {
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex(DBAdapter.KEY_NAME)));
        }
        cursor.close();
        return names;
    }

    @Test
    public void customerCacheAddsSearchesListsAndClears() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        db.addCustomer("101", "C101", "Rahul Verma", "9000000101", "Bengaluru", "Indiranagar", "12 MG Road", "Karnataka");
        db.addCustomer("102", "C102", "Meera Iyer", "9000000102", "Chennai", "Adyar", "4 Lake View", "Tamil Nadu");
        db.addCustomer("103", "C103", "Arjun Rao", "9000000103", "Chennai", "Indiranagar", "9 Hill Road", "Tamil Nadu");

        assertEquals(List.of("Rahul Verma", "Meera Iyer", "Arjun Rao"), names(db.getAllCustomer()));
        // Arguments are name, phone, city, area and address; an empty one matches every row.
        assertEquals(List.of("Meera Iyer"), names(db.getCustomer("meera", "", "", "", "")));
        // "0103" is a substring of only 9000000103.
        assertEquals(List.of("Arjun Rao"), names(db.getCustomer("", "0103", "", "", "")));
        assertEquals(List.of("Meera Iyer", "Arjun Rao"), names(db.getCustomer("", "", "chennai", "", "")));
        assertEquals(List.of("Rahul Verma", "Arjun Rao"), names(db.getCustomer("", "", "", "indira", "")));
        // "road" hits 12 MG Road and 9 Hill Road but not 4 Lake View.
        assertEquals(List.of("Rahul Verma", "Arjun Rao"), names(db.getCustomer("", "", "", "", "road")));
        // the filters are joined with "and"
        assertEquals(List.of("Arjun Rao"), names(db.getCustomer("", "", "Chennai", "Indiranagar", "")));

        // Called with no arguments, it empties the whole customer table.
        db.deleteCustomer();
        assertEquals(List.of(), names(db.getAllCustomer()));
        db.close();
    }
}
