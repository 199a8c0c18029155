/*
 * Robolectric tests of the path from launch to a home screen: splash routing, choosing a user
 * type, mobile validation against localServer, OTP entry, and the welcome and dashboard screens.
 * The helpers chain together: validation builds the server's JSON, signIn stubs it and submits a
 * number, and otpScreen builds the OTP screen from the intent that sign-in started. Preferences
 * persist across screens within a test, so several checks read PrefHelper after the UI has acted.
 */
package com.meldemex.truecare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.telephony.GsmAlphabet;
import com.meldemex.truecare.util.PrefHelper;
import com.meldemex.truecare.util.fontManager;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class signInFlowTest {

    /**
     * The same text goes into the validation answer and into the received SMS, so the SMS test can
     * expect this code.
     */
    private static final String OTP_MESSAGE = "Your OTP is 482913. It is valid for 10 minutes.";

    @Before
    public void setUp() {
        localServer.reset();
    }

    /**
     * exists and active are 0 or 1 flags. type is the user-type number, sent back as a string. otp
     * is the code the OTP screen compares entries against.
     */
    private static String validation(int exists, int active, int type, String otp) {
        return "{\"Exists\":" + exists + ",\"Active\":" + active + ",\"Id\":\"101\",\"Name\":\"Rahul Verma\",\"Type\":\"" + type
                + "\",\"MessageData\":{\"Number\":\"9000000101\",\"Message\":\"" + OTP_MESSAGE + "\",\"OTP\":\"" + otp + "\"}}";
    }

    /**
     * Runs the activity through its setup lifecycle with the given launch intent.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Pops the next started intent, so each call sees a newer start. It returns null when nothing
     * was started, which is how tests assert that a screen stayed put.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The validation path ends with the number and the userType int, for example 9000000101/2 for
     * a customer.
     */
    private static signInActivity signIn(int userType, String answer) throws InterruptedException {
        localServer.answer("Service.svc/validatemobile/9000000101/" + userType, answer);
        signInActivity activity = start(signInActivity.class, new Intent().putExtra("userType", userType));
        ((EditText) activity.findViewById(R.id.edt_mobile_number)).setText("9000000101");
        // The wait below counts on the screen showing a toast once the validation answer has been
        // handled.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.img_submit).performClick();
        localServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return activity;
    }

    private static OTPActivity otpScreen(signInActivity signIn) {
        return start(OTPActivity.class, shadowOf(signIn).getNextStartedActivity());
    }

    /**
     * Launches the splash through the app's launcher intent and returns the class it opens. The
     * two idle steps check that nothing starts within 2900 ms of looper time, and that by 3000 ms
     * the next screen has started and the splash is finishing.
     */
    private static String splashLeadsTo() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        splashActivity splash = Robolectric.buildActivity(splashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextScreen(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return nextScreen(splash);
    }

    @Test
    public void launchRoutesByLoginAndLetsStartFlag() {
        // With nothing stored, the splash goes to user-type selection.
        assertEquals(userTypeSelectActivity.class.getName(), splashLeadsTo());
        PrefHelper.setBoolean(PrefHelper.PREF_KEY_IS_LOGGED_IN, true);
        PrefHelper.setString(PrefHelper.PREF_USER_TYPE, "technician");
        // A logged-in technician whose flag is not yet stored as false sees the welcome screen
        // first.
        assertEquals(letsStartNowActivity.class.getName(), splashLeadsTo());
        PrefHelper.setBoolean(PrefHelper.PREF_KEY_TECHNICIAN_LETS_START_SCREEN, false);
        // Once the flag is false, the splash goes straight to the technician home.
        assertEquals(technicianHomeActivity.class.getName(), splashLeadsTo());
    }

    @Test
    public void userTypeChoiceOpensSignInForThatType() {
        userTypeSelectActivity select = start(userTypeSelectActivity.class, new Intent());
        select.findViewById(R.id.img_admin).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(signInActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 only serves to make a missing extra fail the check.
        assertEquals(signInActivity.ADMIN, intent.getIntExtra("userType", 0));
    }

    @Test
    public void signInAsksTheServiceAndOpensTheOtpScreen() throws Exception {
        signInActivity activity = signIn(signInActivity.CUSTOMER, validation(1, 1, 2, "482913"));
        // The customer type goes into the path as 2, and the request is a GET.
        assertEquals("GET Service.svc/validatemobile/9000000101/2 ", localServer.requests.get(0));
        // The same object, since fontManager caches its faces.
        assertSame(fontManager.getTypeFaceComforttaBold(),
                ((EditText) activity.findViewById(R.id.edt_mobile_number)).getTypeface());
        Intent otp = shadowOf(activity).getNextStartedActivity();
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        // The OTP the server sent travels to the next screen together with the number.
        assertEquals("482913", otp.getStringExtra("otp"));
        assertEquals("9000000101", otp.getStringExtra("number"));
    }

    @Test
    public void unknownAdminAndInactiveTechnicianStayOnSignIn() throws Exception {
        // Unlike a customer, who goes on to registration, an unknown admin stays here. An inactive
        // technician stays too, while an active one moves on.
        assertNull(nextScreen(signIn(signInActivity.ADMIN, validation(0, 0, 1, ""))));
        assertNull(nextScreen(signIn(signInActivity.TECHNICIAN, validation(1, 0, 3, ""))));
        assertEquals(OTPActivity.class.getName(), nextScreen(signIn(signInActivity.TECHNICIAN, validation(1, 1, 3, "482913"))));
    }

    @Test
    public void otpRejectsEmptyAndWrongCodesThenLogsInWithTheRightOne() throws Exception {
        signInActivity signIn = signIn(signInActivity.CUSTOMER, validation(1, 1, 2, "482913"));
        OTPActivity otp = otpScreen(signIn);
        EditText edt_otp = (EditText) otp.findViewById(R.id.edt_otp);
        View btn_submit = otp.findViewById(R.id.btn_submit);

        // An empty field is rejected before any comparison.
        btn_submit.performClick();
        assertEquals("Please enter OTP", ShadowToast.getTextOfLatestToast());
        edt_otp.setText("111111");
        btn_submit.performClick();
        assertEquals("Wrong OTP entered.", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(otp));
        // A wrong code neither moves on nor stores the login.
        assertFalse(PrefHelper.getBoolean(PrefHelper.PREF_KEY_IS_LOGGED_IN, false));

        edt_otp.setText("482913");
        btn_submit.performClick();
        // With the right code, a known customer lands on complaint booking. Both the sign-in and
        // OTP screens finish, so Back cannot return to them.
        assertEquals(customerBookComplainActivity.class.getName(), nextScreen(otp));
        assertTrue(signIn.isFinishing() && otp.isFinishing());
        // The login flag is saved together with the user's id, name and mobile from the validation
        // answer. The type is stored as the lowercase word customer.
        assertTrue(PrefHelper.getBoolean(PrefHelper.PREF_KEY_IS_LOGGED_IN, false));
        assertEquals("customer", PrefHelper.getString(PrefHelper.PREF_USER_TYPE, ""));
        assertEquals("101", PrefHelper.getString(PrefHelper.PREF_KEY_ID, ""));
        assertEquals("Rahul Verma", PrefHelper.getString(PrefHelper.PREF_KEY_NAME, ""));
        assertEquals("9000000101", PrefHelper.getString(PrefHelper.PREF_KEY_MOBILE, ""));
    }

    @Test
    public void newCustomerGoesToRegisterWithTheNumber() throws Exception {
        // A customer with Exists 0 still gets an OTP; after it, the number is carried to
        // registration and no login is stored.
        OTPActivity otp = otpScreen(signIn(signInActivity.CUSTOMER, validation(0, 0, 2, "482913")));
        ((EditText) otp.findViewById(R.id.edt_otp)).setText("482913");
        otp.findViewById(R.id.btn_submit).performClick();
        registerCustomerActivity register = start(registerCustomerActivity.class, shadowOf(otp).getNextStartedActivity());
        assertEquals("9000000101", ((TextView) register.findViewById(R.id.txt_number)).getText().toString());
        assertFalse(PrefHelper.getBoolean(PrefHelper.PREF_KEY_IS_LOGGED_IN, false));
    }

    @Test
    public void receivedSmsFillsTheOtp() throws Exception {
        OTPActivity otp = otpScreen(signIn(signInActivity.CUSTOMER, validation(1, 1, 2, "482913")));
        // an SMS-DELIVER PDU: no SMSC, sender 9000000101, GSM 7-bit text
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[] {0x00, 0x04, 0x0A, (byte) 0x81, 0x09, 0x00, 0x00, 0x10, 0x10, 0x00, 0x00,
                0x62, 0x21, 0x21, 0x70, 0x00, 0x00, 0x00});
        // Appends the message text, packed as GSM 7-bit user data, after the fixed header bytes.
        pdu.write(GsmAlphabet.stringToGsm7BitPacked(OTP_MESSAGE));
        // The PDU rides under the pdus extra, as in the platform's SMS-received broadcast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {pdu.toByteArray()}));
        // Delivers the queued broadcast on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("482913", ((EditText) otp.findViewById(R.id.edt_otp)).getText().toString());
        // Filling in the code also hides the countdown text.
        assertEquals(View.GONE, otp.findViewById(R.id.txt_count_downer).getVisibility());
    }

    @Test
    public void letsStartClearsTheFlagAndOpensHome() {
        // The stored type decides which flag is cleared and which home opens.
        PrefHelper.setString(PrefHelper.PREF_USER_TYPE, "customer");
        letsStartNowActivity letsStart = start(letsStartNowActivity.class, new Intent());
        letsStart.findViewById(R.id.btn_lets_start).performClick();
        // The default is true, so reading false proves the flag was written.
        assertFalse(PrefHelper.getBoolean(PrefHelper.PREF_KEY_CUSTOMER_LETS_START_SCREEN, true));
        assertEquals(customerDashBoardActivity.class.getName(), nextScreen(letsStart));
    }

    @Test
    public void dashboardOpensJobHistoryAndSpareParts() {
        // The dashboard is not finished by a click, so the second button can be tried on the same
        // activity.
        customerDashBoardActivity dashboard = start(customerDashBoardActivity.class, new Intent());
        dashboard.findViewById(R.id.btn_job_history).performClick();
        assertEquals(customerJobHistoryActivity.class.getName(), nextScreen(dashboard));
        dashboard.findViewById(R.id.btn_spare_parts).performClick();
        assertEquals(sparePartsActivity.class.getName(), nextScreen(dashboard));
    }
}
