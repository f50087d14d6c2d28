/*
 * Robolectric tests that drive the login, forgot-password and reset-password screens by filling
 * their fields and clicking their buttons. Accounts are created through the shared post helper,
 * and each result is checked through dialogs, toasts, the next activity started and the values
 * left in PreferenceHelper. Each chained screen is rebuilt from the intent that awaitStarted
 * returns, so a flow must click through the earlier screen before its next screen can be set up.
 * One test also covers the phone-state permission flow on the signup, login and reset screens,
 * including a forced pre-Marshmallow SDK level.
 */
package spin.news.cash.latest2018;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import spin.news.cash.latest2018.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /**
     * Registers an account with fixed username and email and the given mobile and password, and
     * returns the server's user id for later comparison with stored preferences.
     */
    private static String register(String mobile, String password) throws Exception {
        String json = post("registration", "username", "loginuser", "referral_code", "", "email", "l@example.com",
                "mobile_no", mobile, "version_code", "2", "gcm_id", "", "imei_no", "", "password", password);
        // Keeps only the captured digits, so a reply like {"content":{"id":"42",...}} becomes
        // "42". If the pattern does not match, replaceAll leaves the whole reply unchanged.
        // Because .* does not cross line breaks, this assumes a single-line reply.
        return json.replaceAll(".*\"content\":\\{\"id\":\"(\\d+)\".*", "$1");
    }

    /**
     * Fills the mobile and password fields and presses login on an activity that is already set
     * up. The caller waits for the outcome.
     */
    private static void logIn(LoginActivity a, String mobile, String password) {
        ((EditText) a.findViewById(R.id.mobilenumber)).setText(mobile);
        ((EditText) a.findViewById(R.id.password)).setText(password);
        a.findViewById(R.id.login).performClick();
    }

    /**
     * The forgot link only fires an intent, so the ForgotPasswordActivity is built by hand from
     * the intent that awaitStarted returns.
     */
    private static ForgotPasswordActivity openForgot() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.forgetpassword).performClick();
        return Robolectric.buildActivity(ForgotPasswordActivity.class, awaitStarted(ForgotPasswordActivity.class)).setup().get();
    }

    private static void submitMobile(ForgotPasswordActivity f, String mobile) {
        ((EditText) f.findViewById(R.id.mobilenumber)).setText(mobile);
        f.findViewById(R.id.submit).performClick();
    }

    @Test
    public void logInStoresTheAnswerAndOpensMain() throws Exception {
        String mobile = newMobile();
        String id = register(mobile, "secret");
        // A wrong password must produce a dialog, open no MainActivity and leave the Login flag
        // false before the correct login is tried.
        logIn(Robolectric.setupActivity(LoginActivity.class), mobile, "wrong");
        awaitDialog("Wrong password");
        assertNull(started(MainActivity.class));
        assertFalse(PreferenceHelper.getBoolean("Login", false));

        logIn(Robolectric.setupActivity(LoginActivity.class), mobile, "secret");
        awaitStarted(MainActivity.class);
        assertTrue(PreferenceHelper.getBoolean("Login", false));
        assertEquals(id, PreferenceHelper.getString("userid", ""));
        assertEquals(mobile, PreferenceHelper.getString("mobile_no", ""));
        assertEquals("loginuser", PreferenceHelper.getString("username", ""));
        // The stored referral code is expected to be "REF" followed by the server id, for example
        // REF42, and a fresh account starts with a balance of 0.
        assertEquals("REF" + id, PreferenceHelper.getString("referral_code", ""));
        assertEquals("0", PreferenceHelper.getString("balance", ""));
        assertEquals("secret", PreferenceHelper.getString("password", ""));
    }

    @Test
    public void forgotPasswordFindsTheUserOrShowsTheServerMessage() throws Exception {
        String mobile = newMobile();
        // The same forgot screen is reused after registering, so the second submit on it must find
        // the user.
        ForgotPasswordActivity f = openForgot();
        submitMobile(f, mobile);
        awaitDialog("Mobile number not registered");
        assertNull(started(ResetPassword.class));

        String id = register(mobile, "secret");
        submitMobile(f, mobile);
        awaitStarted(ResetPassword.class);
        assertEquals(id, PreferenceHelper.getString("userid", ""));
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        String mobile = newMobile();
        register(mobile, "old");
        submitMobile(openForgot(), mobile);
        // ResetPassword is rebuilt from the intent the forgot screen started. Confirming the
        // success dialog must then start LoginActivity, which is rebuilt the same way.
        ResetPassword r = Robolectric.buildActivity(ResetPassword.class, awaitStarted(ResetPassword.class)).setup().get();
        ((EditText) r.findViewById(R.id.password)).setText("fresh");
        r.findViewById(R.id.resetpassword).performClick();
        awaitDialog("Password changed successfully");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitStarted(LoginActivity.class)).setup().get();

        logIn(login, mobile, "fresh");
        awaitStarted(MainActivity.class);
        assertEquals(mobile, PreferenceHelper.getString("mobile_no", ""));
        assertEquals("fresh", PreferenceHelper.getString("password", ""));
    }

    @Test
    public void phoneIdIsAskedForAgainAndKeptForTheServer() throws Exception {
        String phone = Manifest.permission.READ_PHONE_STATE;
        Application app = RuntimeEnvironment.getApplication();
        // Makes the screens take the rationale branch, which is why each one must show the
        // explaining toast before requesting the permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(phone, true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        for (Class<? extends Activity> screen : Arrays.asList(SignupActivity.class, LoginActivity.class, ResetPassword.class)) {
            // Clears the stored id before each screen, so the later assertion proves this screen
            // wrote it.
            PreferenceHelper.putString("imei_no", "");
            Activity a = Robolectric.setupActivity(screen);
            assertEquals("Allow phone access to identify this device", ShadowToast.getTextOfLatestToast());
            assertNotNull(shadowOf(a).getLastRequestedPermission());
            shadowOf(app).grantPermissions(phone);
            // Request code 0 and a granted result simulate the user accepting. The screen must
            // then store both the device id and the Firebase token.
            a.onRequestPermissionsResult(0, new String[]{phone}, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(screen.getName(), "356938035643809", PreferenceHelper.getString("imei_no", ""));
            assertEquals(FirebaseInstanceId.getInstance().getToken(), PreferenceHelper.getString("token", ""));
            shadowOf(app).denyPermissions(phone);

            // below Android 6 the permission comes with the install
            PreferenceHelper.putString("imei_no", "");
            int sdk = Build.VERSION.SDK_INT;
            // Setting SDK_INT to 22 makes readDeviceIdAndToken take the path that skips the
            // runtime permission check. The finally block restores the real value so later loop
            // passes and tests see the normal level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
            try {
                screen.getMethod("readDeviceIdAndToken").invoke(a);
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            }
            assertEquals(screen.getName(), "356938035643809", PreferenceHelper.getString("imei_no", ""));
        }
    }

    @Test
    public void logInChecksFieldsInOrder() {
        // Each row holds a mobile number, a password and the expected toast. An empty value and an
        // 11-digit number both fail the mobile check. A valid 10-digit number with an empty
        // password reaches the password check, which shows the mobile check runs first.
        String[][] cases = {
                {"", "pw", "Enter valid mobile number"},
                {"12345678901", "pw", "Enter valid mobile number"},
                {"1234567890", "", "Enter password"},
        };
        for (String[] c : cases) {
            // Resetting the toasts ensures the latest toast comes from this row and not from an
            // earlier one.
            ShadowToast.reset();
            logIn(Robolectric.setupActivity(LoginActivity.class), c[0], c[1]);
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }
    }
}
