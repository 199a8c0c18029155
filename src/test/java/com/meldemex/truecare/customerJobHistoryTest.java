/*
 * Robolectric tests of the customer job-history screen, run against localServer. Each test stubs
 * the complaint-list path with a JSON answer, builds the activity and waits until the list gets an
 * adapter. The builders job and jobs produce the server's job objects. Tests then read rows
 * through the adapter, click controls inside them, and check the dialogs, toasts, started intents
 * and recorded requests that follow. Reloads are detected by the adapter object changing, so each
 * reload must set a new adapter.
 */
package com.meldemex.truecare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meldemex.truecare.dialogs.customerFeedbackDialog;
import com.meldemex.truecare.server.serverApis;
import com.meldemex.truecare.util.PrefHelper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class customerJobHistoryTest {

    /**
     * Path the screen requests for complaints of customer 101, the id stored in setUp. The
     * services tab asks for the same path with 2 in place of the first 1.
     */
    private static final String COMPLAINTS = "Service.svc/GetComplaintList/1/0/2/101";

    private customerJobHistoryActivity activity;
    private ListView lv_complain;

    /**
     * Builds one job as JSON with a fixed date, model and customer. more is spliced in before the
     * closing brace, so a non-empty value must begin with a comma.
     */
    private static String job(String number, String status, String technician, String photo, String more) {
        return "{\"Type\":\"Complaint\",\"CompNo\":\"" + number + "\",\"CompDate\":\"02-Dec-2026\",\"CompDesc\":\"No water flow\","
                + "\"Description\":\"Stopped after a power cut\",\"Model\":\"AquaPure 5\",\"Status\":\"" + status
                + "\",\"AssignedTo\":\"" + technician + "\",\"TechPhoto\":\"" + photo + "\",\"ScheduleDate\":\"04-Dec-2026\","
                + "\"Customer\":{\"Id\":\"101\",\"Name\":\"Rahul Verma\",\"Mobile\":\"9000000101\"}" + more + "}";
    }

    /**
     * Four jobs covering the row states: CMP-1 pending with a technician, CMP-2 pending with none
     * and no photo, CMP-3 presolved, and CMP-4 solved with a Job block holding the amount 1800.
     * firstJobMore attaches extra fields, such as saved feedback, to CMP-1 only.
     */
    private static String jobs(String firstJobMore) {
        return "[" + job("CMP-1", "Pending", "Ravi Kumar", "photos/ravi.png", firstJobMore) + ","
                + job("CMP-2", "Pending", "", "", "") + ","
                + job("CMP-3", "PreSolved", "Ravi Kumar", "photos/ravi.png", "") + ","
                + job("CMP-4", "Solved", "Ravi Kumar", "photos/ravi.png",
                        ",\"Job\":{\"SolveDate\":\"05-Dec-2026\",\"Remark\":\"Replaced membrane\",\"Amount\":1800}") + "]";
    }

    @Before
    public void setUp() {
        // localServer's stubs and request log are static and shared by every test, so they are
        // cleared first.
        localServer.reset();
        // The customer id stored here becomes the last segment of the requested path.
        PrefHelper.setString(PrefHelper.PREF_KEY_ID, "101");
    }

    private void open(String answer) throws InterruptedException {
        localServer.answer(COMPLAINTS, answer);
        activity = Robolectric.buildActivity(customerJobHistoryActivity.class).setup().get();
        lv_complain = (ListView) activity.findViewById(R.id.lv_complain);
        // The list is fetched in the background, so the main looper is stepped until the response
        // has produced an adapter.
        localServer.waitFor(() -> lv_complain.getAdapter() != null);
    }

    /** Clicks a view that reloads the list, and waits for the new list. */
    private void reloadBy(View view) throws InterruptedException {
        // Compared by identity: the wait ends only when the screen sets a different adapter
        // object. A reload that refilled the old adapter would time out.
        ListAdapter before = lv_complain.getAdapter();
        view.performClick();
        localServer.waitFor(() -> lv_complain.getAdapter() != before);
    }

    /**
     * Asks the adapter to build a fresh row view on each call, so clicks act on a new view rather
     * than one on screen.
     */
    private View row(int position) {
        return lv_complain.getAdapter().getView(position, null, lv_complain);
    }

    private static String text(View textView) {
        return ((TextView) textView).getText().toString();
    }

    /**
     * True when the shown drawable shares its constant state with the resource, that is, when both
     * come from the same drawable resource.
     */
    private static boolean shows(ImageView image, int drawable) {
        return image.getDrawable().getConstantState() == image.getContext().getDrawable(drawable).getConstantState();
    }

    @Test
    public void historyShowsStatusesAndSwitchesToServices() throws Exception {
        open(jobs(""));
        assertEquals("Complaint Job History", text(activity.findViewById(R.id.txt_title)));
        assertEquals(4, lv_complain.getAdapter().getCount());
        // A pending job with a technician reads ASSIGNED. One without a technician, like CMP-2,
        // reads PENDING and hides its feedback area.
        String[] statuses = {"ASSIGNED", "PENDING", "PRESOLVED", "SOLVED"};
        // Red for both pending states, blue for presolved and green for solved.
        int[] colours = {Color.RED, Color.RED, Color.parseColor("#0072E7"), Color.parseColor("#00A000")};
        int[] feedback = {View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < 4; i++) {
            TextView txt_status = (TextView) row(i).findViewById(R.id.txt_status);
            assertEquals(statuses[i], txt_status.getText().toString());
            assertEquals(colours[i], txt_status.getCurrentTextColor());
            assertEquals(feedback[i], row(i).findViewById(R.id.ly_drop_feedback).getVisibility());
        }
        // Only the solved job carries a Job block, and its Amount of 1800 shows in the row.
        assertEquals("Complaint No./Date : CMP-4 / 02-Dec-2026", text(row(3).findViewById(R.id.txt_date)));
        assertEquals("Amount : 1800", text(row(3).findViewById(R.id.txt_amount)));

        // The services tab requests type 2; an empty array hides the list and shows the no-result
        // text.
        localServer.answer("Service.svc/GetComplaintList/2/0/2/101", "[]");
        reloadBy(activity.findViewById(R.id.ly_assigned_services));
        assertEquals("Service Job History", text(activity.findViewById(R.id.txt_title)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_result_found).getVisibility());
        assertEquals(View.GONE, lv_complain.getVisibility());
    }

    @Test
    public void nonArrayOrFailedAnswerShowsNoResult() throws Exception {
        // A JSON object instead of an array counts as no result.
        open("{\"Message\":\"Server error\"}");
        View txt_no_result_found = activity.findViewById(R.id.txt_no_result_found);
        assertEquals(View.VISIBLE, txt_no_result_found.getVisibility());

        localServer.answer(COMPLAINTS, jobs(""));
        reloadBy(activity.findViewById(R.id.ly_assigned_complaints));
        assertEquals(View.GONE, txt_no_result_found.getVisibility());

        // With the stub removed, localServer answers 404, which also leads to no result.
        localServer.answers.remove(COMPLAINTS);
        reloadBy(activity.findViewById(R.id.ly_assigned_complaints));
        assertEquals(View.VISIBLE, txt_no_result_found.getVisibility());
    }

    @Test
    public void dropFeedbackNeedsAChoiceThenPostsItAndReloads() throws Exception {
        open(jobs(""));
        row(0).findViewById(R.id.btn_drop_feedback).performClick();
        customerFeedbackDialog dialog = (customerFeedbackDialog) ShadowDialog.getLatestDialog();
        // Submitting with no choice only toasts and leaves the dialog open.
        dialog.txt_submit.performClick();
        assertEquals("Please select feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.img_good.performClick();
        // Choosing good shows the selected good image and the unselected poor image.
        assertTrue(shows(dialog.img_good, R.drawable.good_feedback));
        assertTrue(shows(dialog.img_poor, R.drawable.poor_feedback_unselected));
        // Stubs both the save and the reload it triggers; in the reloaded list, CMP-1 carries the
        // saved feedback.
        localServer.answer("Service.svc/SaveFeedback", "{\"Success\":1}");
        localServer.answer(COMPLAINTS, jobs(",\"FeedBack\":{\"Id\":7,\"Feedback\":\"Good\",\"CType\":\"1\",\"CompNo\":\"CMP-1\"}"));
        reloadBy(dialog.txt_submit);
        // Expected form body: id 0 while the job has no stored feedback, the Good choice,
        // complaint type 1 and the job's number.
        assertTrue(localServer.requests.contains("POST Service.svc/SaveFeedback id=0&feedback=Good&cmptype=1&cmpno=CMP-1"));
        assertFalse(dialog.isShowing());

        // the reloaded row carries the saved feedback, which the dialog now opens with
        row(0).findViewById(R.id.btn_drop_feedback).performClick();
        customerFeedbackDialog again = (customerFeedbackDialog) ShadowDialog.getLatestDialog();
        // The dialog now starts from the feedback Id 7 that came back in the reloaded list.
        assertEquals("7", again.feedback_id);
        assertTrue(shows(again.img_good, R.drawable.good_feedback));
    }

    @Test
    public void rowOpensTheDetailOfItsJob() throws Exception {
        open(jobs(""));
        // The click starts an intent carrying the job, which customerJobDetailActivity reads as
        // its complainDetail extra.
        row(3).findViewById(R.id.ly_detail).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        customerJobDetailActivity detail = Robolectric.buildActivity(customerJobDetailActivity.class, intent).setup().get();
        assertEquals("Complaint Detail", text(detail.findViewById(R.id.txt_title)));
        String txt_detail = text(detail.findViewById(R.id.txt_detail));
        assertTrue(txt_detail, txt_detail.contains("Complaint No./Date : CMP-4 / 02-Dec-2026"));
        assertTrue(txt_detail, txt_detail.contains("Customer : Rahul Verma / 9000000101"));
        assertTrue(txt_detail, txt_detail.contains("Work Done : Replaced membrane"));
    }

    @Test
    public void rowWithoutACustomerShowsAndOpensItsDetail() throws Exception {
        // A minimal job with no Customer object, model or description.
        open("[{\"Type\":\"Complaint\",\"CompNo\":\"CMP-5\",\"CompDate\":\"09-Dec-2026\",\"Status\":\"Pending\"}]");
        assertEquals("", text(row(0).findViewById(R.id.txt_name)));
        assertEquals("Complaint No./Date : CMP-5 / 09-Dec-2026", text(row(0).findViewById(R.id.txt_date)));

        row(0).findViewById(R.id.ly_detail).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        customerJobDetailActivity detail = Robolectric.buildActivity(customerJobDetailActivity.class, intent).setup().get();
        // The customer line stays empty instead of failing on the missing customer.
        assertTrue(text(detail.findViewById(R.id.txt_detail)).contains("Complaint No./Date : CMP-5 / 09-Dec-2026\nCustomer : \n"));
    }

    @Test
    public void viewPhotoShowsTheServedImageAndNoPhotoOpensNothing() throws Exception {
        open(jobs(""));
        // CMP-2 has an empty photo path, so its button starts nothing.
        row(1).findViewById(R.id.btn_view_photo).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(0).findViewById(R.id.btn_view_photo).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The image URL is the job's photo path appended to serverApis.IMAGE_BASE_API.
        assertEquals(serverApis.IMAGE_BASE_API + "photos/ravi.png", intent.getStringExtra("img"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40 by 30 PNG is served at the photo path, so the decoded bitmap's size can be
        // checked.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        localServer.answers.put("photos/ravi.png", png.toByteArray());
        fullImageActivity photo = Robolectric.buildActivity(fullImageActivity.class, intent).setup().get();
        ImageView img_full = (ImageView) photo.findViewById(R.id.img_full);
        // The download runs in an AsyncTask, so the looper is stepped until the decoded bitmap is
        // set.
        localServer.waitFor(() -> img_full.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) img_full.getDrawable()).getBitmap();
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
    }
}
