/*
 * Lets a user sign in with a mobile number and password, then caches the server's account, reward
 * and ad settings and opens MainActivity. On creation it adds a banner ad and wires the two click
 * targets. It also reads the device id and Firebase token, asking for phone-state permission first
 * when needed, and saves both through PreferenceHelper. Tapping login checks the fields, reads
 * that saved token and device id back, and posts them with the credentials. So the values sent are
 * whatever those earlier steps saved. On a success reply every field is copied into preferences
 * before this screen finishes.
 */
package spin.news.cash.latest2018;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.models.Example;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText mobilenumber, password;
    TextView forgetpassword;
    Button login;
    ProgressDialog pd = null;
    public AdView mAdView, mAdView1;
    LinearLayout linearLayout;
    WifiManager wifi;
    /**
     * Last device id and token read here; they are also saved under "imei_no" and "token", and
     * LoginUser reads those saved copies rather than these fields.
     */
    public String token = "", imei_id = "";
    /**
     * Trimmed password from the latest login attempt; the success callback saves this field, so
     * LoginUser must set it before the request is sent.
     */
    String Password = "";
    TelephonyManager telephonyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Fetched before readDeviceIdAndToken because both the direct path and the permission
        // callback call getDeviceId on it.
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        init();
        readDeviceIdAndToken();

    }

    /**
     * Builds the banner in code, with its unit id taken from the "banner1" value that a successful
     * login stores, so before any login the empty default is used.
     */
    private void init() {
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mobilenumber = findViewById(R.id.mobilenumber);
        password = findViewById(R.id.password);
        forgetpassword = findViewById(R.id.forgetpassword);
        login = findViewById(R.id.login);
        // Both click targets route to onClick, which tells them apart by view id.
        login.setOnClickListener(this);
        forgetpassword.setOnClickListener(this);
    }

    /**
     * Reads both fields and the saved token and device id, and calls Login only when the number
     * and password pass the checks below; otherwise it shows a short toast and sends nothing.
     */
    private void LoginUser() {
        String mobilenum = mobilenumber.getText().toString().trim();
        Password = password.getText().toString().trim();
        String tokennum = PreferenceHelper.getString("token", "");
        String imeinum = PreferenceHelper.getString("imei_no", "");
        // Only length is checked after trimming the ends: "9876543210" (10) passes, "98765 43210"
        // (11, inner space kept) fails, and letters are not rejected.
        if (mobilenum.length() > 0 && mobilenum.length() <= 10) {
            if (Password.length() > 0) {
                // The version code sent with every login is the fixed text "2".
                Login(mobilenum, "2", tokennum, imeinum, Password);
            } else {
                Toast.makeText(getApplicationContext(), "Enter password", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Enter valid mobile number", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when there is an active network that reports itself both available and
     * connected; with no active network the first test short-circuits the rest.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return ((connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected()));
    }

    @SuppressLint("HardwareIds")
    public void readDeviceIdAndToken() {
        // Below Android M, permissions are granted at install, so the id is read directly; on M
        // and up without the grant it only requests the permission and returns, and the values are
        // read later in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                Toast.makeText(getApplicationContext(), "Allow phone access to identify this device", Toast.LENGTH_LONG).show();
            }
            // Request code 0 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        } else {
            imei_id = telephonyManager.getDeviceId();
            // getToken can return null before a token has been generated, and that value is saved
            // as is.
            token = FirebaseInstanceId.getInstance().getToken();
            PreferenceHelper.putString("imei_no", imei_id);
            PreferenceHelper.putString("token", token);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled; a denial or an empty result array leaves the fields and
        // saved values untouched, so a later login sends whatever was stored before.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imei_id = telephonyManager.getDeviceId();
                    token = FirebaseInstanceId.getInstance().getToken();
                    PreferenceHelper.putString("imei_no", imei_id);
                    PreferenceHelper.putString("token", token);
                }
                break;

        }
    }

    /**
     * Builds the form map for the login call; the Firebase token travels under "gcm_id" and the
     * device id under "imei_no".
     */
    private Map<String, String> passParameter(String mobile, String versioncode, String gcm_id, String imei, String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile_no", mobile);
        params.put("version_code", versioncode);
        params.put("gcm_id", gcm_id);
        params.put("imei_no", imei);
        params.put("password", password);
        // Only the keys are logged so the password stays out of the log
        Log.e("Map", params.keySet().toString());
        return params;
    }

    /**
     * Does nothing but show a dialog when offline. Otherwise it shows a non-cancelable progress
     * dialog and enqueues the request asynchronously. Both callbacks dismiss the dialog first, so
     * the screen stays blocked until one of them runs.
     */
    private void Login(final String mobileno, String versioncode, String gcmid, String imei, String password) {
        if (isInternetAvailable(LoginActivity.this)) {
            pd = new ProgressDialog(LoginActivity.this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            ApiHandler.getApiService("https://spinapp.example/m1/spinnerRoll/api/v1/").Login(passParameter(mobileno, versioncode, gcmid, imei, password)).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    pd.dismiss();
                    Log.e("Response :", "" + response.message());
                    // Only HTTP 200 is treated as a reply; any other code, such as 401 or 500,
                    // gets a generic message and the body is not read.
                    if (response.code() == 200) {
                        Log.e("response", "" + response.body());
                        // The login counts as accepted only when the body's status text equals
                        // "success"; anything else falls to the server message below.
                        if (response.body().getStatus().equals("success")) {
                            // Copies every account, counter and ad-unit field into preferences so
                            // later screens can read them without another request; values that
                            // need it are turned into text with toString.
                            PreferenceHelper.putString("userstatus", response.body().getUserStatus());
                            PreferenceHelper.putString("click_status", response.body().getClickStatus().toString());
                            PreferenceHelper.putString("currentstatus", response.body().getCurrentStatus());
                            PreferenceHelper.putString("wifistatus", response.body().getWifiStatus());
                            PreferenceHelper.putString("wifimsg", response.body().getWifiMsg());
                            PreferenceHelper.putString("balance", response.body().getBalance().toString());
                            PreferenceHelper.putString("profile_status", response.body().getProfileStatus().toString());
                            PreferenceHelper.putString("contact_status", response.body().getContactStatus().toString());
                            PreferenceHelper.putString("income_type", response.body().getIncomeType());
                            PreferenceHelper.putString("custom_ads_status", response.body().getCustomAdsStatus());
                            PreferenceHelper.putString("isclickable", response.body().getIsClickable());
                            PreferenceHelper.putString("isgameMode", response.body().getIsGameMode());
                            PreferenceHelper.putString("time_social", response.body().getTimeSocial());
                            PreferenceHelper.putString("click_block_time", response.body().getClickBlockTime());
                            PreferenceHelper.putString("spin", response.body().getSpin());
                            PreferenceHelper.putString("total_spin", response.body().getTotalSpin());
                            PreferenceHelper.putString("today_spin", response.body().getTodaySpin().toString());
                            PreferenceHelper.putString("spin_value", response.body().getSpinValue());
                            PreferenceHelper.putString("scratch_number", response.body().getScratchNumber());
                            PreferenceHelper.putString("total_scratch_number", response.body().getTotalScratchNumber().toString());
                            PreferenceHelper.putString("today_scratch_number", response.body().getTodayScratchNumber().toString());
                            PreferenceHelper.putString("scratch_number_value", response.body().getScratchNumberValue().toString());
                            PreferenceHelper.putString("remember_number", response.body().getRememberNumber());
                            PreferenceHelper.putString("total_remember_number", response.body().getTotalRememberNumber().toString());
                            PreferenceHelper.putString("today_remember_number", response.body().getTodayRememberNumber().toString());
                            PreferenceHelper.putString("remember_number_value", response.body().getRememberNumberValue().toString());
                            PreferenceHelper.putString("total_click", response.body().getTotalClick());
                            PreferenceHelper.putString("today_click", response.body().getTodayClick().toString());
                            PreferenceHelper.putString("ads_video", response.body().getAdsVideo().toString());
                            PreferenceHelper.putString("total_ads_video", response.body().getTotalAdsVideo().toString());
                            PreferenceHelper.putString("today_ads_video", response.body().getTodayAdsVideo().toString());
                            PreferenceHelper.putString("ads_video_value", response.body().getAdsVideoValue().toString());
                            // These come from the nested content object, the user's profile;
                            // "imei_no" is overwritten here with the server's value.
                            PreferenceHelper.putString("userid", response.body().getContent().getId());
                            PreferenceHelper.putString("username", response.body().getContent().getUsername());
                            PreferenceHelper.putString("imei_no", response.body().getContent().getImeiNo().toString());
                            PreferenceHelper.putString("my_pin", response.body().getContent().getMyPin());
                            PreferenceHelper.putString("parent_id", response.body().getContent().getParentId().toString());
                            PreferenceHelper.putString("referral_code", response.body().getContent().getReferralCode());
                            PreferenceHelper.putString("mobile_no", response.body().getContent().getMobileNo());
                            PreferenceHelper.putString("block_status", response.body().getContent().getBlockStatus());
                            PreferenceHelper.putString("mobile_status", response.body().getContent().getMobileStatus().toString());
                            PreferenceHelper.putString("click_block", response.body().getContent().getClickBlock());
                            PreferenceHelper.putString("reason", response.body().getContent().getReason());
                            PreferenceHelper.putString("wifi_block", response.body().getContent().getWifiBlock().toString());
                            PreferenceHelper.putString("version_code", response.body().getContent().getVersionCode().toString());
                            PreferenceHelper.putString("share_msg", response.body().getShareMessage().toString());
                            // These ad unit ids feed later banners, including the one built in
                            // init and the one in OfferwallActivity.
                            PreferenceHelper.putString("banner1", response.body().getBanner().getAdsBanner());
                            PreferenceHelper.putString("full1", response.body().getBanner().getAdsFullscreen());
                            PreferenceHelper.putString("video1", response.body().getBanner().getAdsVideoBanner());
                            Log.e("response", "" + response.body());
                            // The login flag and password are saved only after all fields are
                            // stored. Then MainActivity starts and this screen finishes, so Back
                            // does not return here.
                            PreferenceHelper.putBoolean("Login", true);
                            PreferenceHelper.putString("password", Password);
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            LoginActivity.this.finish();
                        } else {
                            // A 200 reply with a non-success status shows the server's own message
                            // and keeps the user on this screen.
                            Log.e("response", "" + response.body());
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    pd.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                    builder.setMessage("This Mobile Number Is no Valid For This Device Else Password Not Valid");
                    builder.show();
                    Log.e("error", "" + t.getMessage());

                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();

        }
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.login:
                LoginUser();
                break;
            // Opening password recovery finishes this screen, so Back from there does not return
            // to login.
            case R.id.forgetpassword:
                Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(LoginActivity.this, SignupActivity.class);
        startActivity(intent);
        finish();
    }
}
