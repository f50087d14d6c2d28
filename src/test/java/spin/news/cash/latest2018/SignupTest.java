/*
 * Robolectric tests of sign-up: launch routing by the stored Login flag, a full registration
 * followed by a duplicate and a server failure, the order of field checks, and the terms screen.
 * Helpers such as started, awaitStarted, awaitDialog, await, newMobile and serverDown are
 * inherited from AppTestSupport. fill builds a fresh SignupActivity for each call and types all
 * six fields, leaving the terms checkbox to each test.
 */
package spin.news.cash.latest2018;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import spin.news.cash.latest2018.Application.SpinnerRoll;
import spin.news.cash.latest2018.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SignupTest extends AppTestSupport {

    @Test
    public void startRoutesBySignedInState() {
        SpinnerRoll app = (SpinnerRoll) RuntimeEnvironment.getApplication();
        // With no Login flag stored, the application's startup is expected to have launched
        // SignupActivity.
        assertNotNull(started(SignupActivity.class));
        PreferenceHelper.putBoolean("Login", true);
        // onCreate is run again by hand so the application reads the flag just stored; this launch
        // must go to MainActivity.
        app.onCreate();
        assertNotNull(started(MainActivity.class));
    }

    private SignupActivity fill(String refer, String email, String mobile, String pass, String confirm, String name) {
        SignupActivity a = Robolectric.setupActivity(SignupActivity.class);
        ((EditText) a.findViewById(R.id.refercode)).setText(refer);
        ((EditText) a.findViewById(R.id.emailid)).setText(email);
        ((EditText) a.findViewById(R.id.mobilenumber)).setText(mobile);
        ((EditText) a.findViewById(R.id.password)).setText(pass);
        ((EditText) a.findViewById(R.id.confimpassword)).setText(confirm);
        ((EditText) a.findViewById(R.id.username)).setText(name);
        return a;
    }

    @Test
    public void signUpStoresTheAnswerAndOpensMain() throws Exception {
        // The same number is reused below, so the second registration hits the duplicate case.
        String mobile = newMobile();
        SignupActivity a = fill("R1", "new@example.com", mobile, "secret", "secret", "newuser");
        ((CheckBox) a.findViewById(R.id.checktnc)).performClick();
        a.findViewById(R.id.sigup).performClick();
        // The answer comes back asynchronously, so the test waits for MainActivity before reading
        // the stored preferences.
        awaitStarted(MainActivity.class);
        assertEquals(mobile, PreferenceHelper.getString("mobile_no", ""));
        assertEquals("newuser", PreferenceHelper.getString("username", ""));
        // A new account's balance is expected to be stored as the string "0".
        assertEquals("0", PreferenceHelper.getString("balance", ""));

        // A repeat with the same mobile must show an "already registered" dialog and start
        // nothing.
        SignupActivity again = fill("R1", "new@example.com", mobile, "secret", "secret", "newuser");
        ((CheckBox) again.findViewById(R.id.checktnc)).performClick();
        again.findViewById(R.id.sigup).performClick();
        awaitDialog("already registered");
        assertNull(started(MainActivity.class));

        // The same filled form is sent again after serverDown(true); it must now produce the
        // generic error dialog and still start nothing.
        serverDown(true);
        again.findViewById(R.id.sigup).performClick();
        awaitDialog("Something went wrong");
        assertNull(started(MainActivity.class));
    }

    @Test
    public void signUpChecksFieldsInOrder() {
        // Each row gives refer code, email, mobile, password, confirm and username, then the
        // expected toast. Each row fixes one more field than the previous one, so the toasts prove
        // the checks run in this order. The 11-digit mobile fails where the 10-digit one passes,
        // and the terms box is never ticked, so the last row stops at the terms check.
        String[][] cases = {
                {"", "bad", "", "", "x", "", "Enter Refercode"},
                {"R", "bad", "", "", "x", "", "Enter Valid Email id"},
                {"R", "a@b.co", "12345678901", "", "x", "", "Enter valid mobile number"},
                {"R", "a@b.co", "1234567890", "", "x", "", "Enter password"},
                {"R", "a@b.co", "1234567890", "p", "x", "", "Password not matched"},
                {"R", "a@b.co", "1234567890", "p", "p", "", "Enter Username"},
                {"R", "a@b.co", "1234567890", "p", "p", "u", "Agree with our terms and Condition"},
        };
        for (String[] c : cases) {
            SignupActivity a = fill(c[0], c[1], c[2], c[3], c[4], c[5]);
            a.findViewById(R.id.sigup).performClick();
            assertEquals(c[6], ShadowToast.getTextOfLatestToast());
        }
        // No row may have signed the user in.
        assertFalse(PreferenceHelper.getBoolean("Login", false));
    }

    @Test
    public void termsOpenFromSignUpAndShowServerHtml() {
        SignupActivity a = Robolectric.setupActivity(SignupActivity.class);
        // Tapping the terms text must start TermsAndCondition; that activity is then built from
        // the very Intent captured.
        a.findViewById(R.id.tnctxt).performClick();
        Intent next = started(TermsAndCondition.class);
        TermsAndCondition t = Robolectric.buildActivity(TermsAndCondition.class, next).setup().get();
        android.widget.TextView text = t.findViewById(R.id.tandc);
        // Waits for the heading text, then requires the h3 tag to be absent, so the HTML is
        // rendered rather than shown raw.
        await(() -> text.getText().toString().contains("Terms and Conditions"));
        assertFalse(text.getText().toString().contains("<h3>"));
        // Back from the terms must return to SignupActivity.
        t.onBackPressed();
        assertNotNull(started(SignupActivity.class));
    }
}
