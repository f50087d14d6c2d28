/*
 * Runs the sign-up screen: it collects and checks the form, sends it to the registration endpoint
 * through Retrofit, and on success copies the returned account data into PreferenceHelper before
 * opening MainActivity. onCreate first shows a banner ad and wires the click listeners, then
 * starts the terms request and reads the device id and push token, asking for READ_PHONE_STATE if
 * needed. The fields token and imei_id start empty and are filled only once that permission is
 * granted, so a sign-up sent earlier carries empty strings. The agree flag is changed by checkbox
 * clicks and read by SignupUser. Password is kept in a field so the asynchronous success callback
 * can store it.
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
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import spin.news.cash.latest2018.models.TandC;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class SignupActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Push token, set by readDeviceIdAndToken or onRequestPermissionsResult, and sent unchanged as
     * gcm_id by SignupUser.
     */
    public String token = "";
    /**
     * Device id, filled at the same points as token and sent as imei_no; it stays "" while the
     * phone-state permission is not granted.
     */
    public String imei_id = "";
    EditText username, refercode, mobilenumber, emailid, password, confimpassword;
    CheckBox checktnc;
    TextView tnctxt;
    Button sigup, login;

    TelephonyManager telephonyManager;
    WifiManager wifi;

    /**
     * A new dialog is built for each Registration call, and both of its callbacks dismiss it.
     */
    ProgressDialog pd = null;
    /**
     * Mirrors the terms checkbox through onClick; SignupUser will not register while this is
     * false.
     */
    boolean agree = false;
    /**
     * Written by SignupUser and read later in the success callback, which saves it under the
     * "password" preference.
     */
    String Password = "";
    public AdView mAdView,mAdView1;
    /**
     * Set from the terms response's refer-code flag in GetTandC.
     */
    String referral = "";
    LinearLayout linearLayout;


    @Override
    @SuppressLint("HardwareIds")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be fetched before readDeviceIdAndToken runs, since that method and the permission
        // callback both read the device id through it.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        setContentView(R.layout.signup);

        // Has to come after setContentView, because init looks up its views in the inflated
        // layout.
        init();
        readDeviceIdAndToken();

    }


    /**
     * Builds the banner, binds the form views, makes this activity the click listener for the
     * checkbox, terms text, sign-up and login views, and then starts the terms request.
     */
    private void init() {

        // The ad view is made in code and added to the container with id adView. Its unit id comes
        // from the "banner1" preference, which only a successful registration writes, so on a
        // first run the default "" is used.
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1",""));
        linearLayout =  findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest1);

        username = findViewById(R.id.username);
        refercode = findViewById(R.id.refercode);
        emailid = findViewById(R.id.emailid);
        mobilenumber = findViewById(R.id.mobilenumber);
        password = findViewById(R.id.password);
        confimpassword = findViewById(R.id.confimpassword);
        checktnc = findViewById(R.id.checktnc);
        tnctxt = findViewById(R.id.tnctxt);
        sigup = findViewById(R.id.sigup);
        login = findViewById(R.id.login);

        sigup.setOnClickListener(this);
        login.setOnClickListener(this);
        checktnc.setOnClickListener(this);
        tnctxt.setOnClickListener(this);

        GetTandC();

    }


    /**
     * Reads every field trimmed and checks them in a fixed order, showing a toast for the first
     * failure only. For example, an empty refer code with a bad email shows only "Enter
     * Refercode". The username is checked after the passwords, and the terms flag is checked last.
     */
    private void SignupUser() {

        String userName, refer, email, phone, confpass;


        userName = username.getText().toString().trim();
        refer = refercode.getText().toString().trim();
        phone = mobilenumber.getText().toString().trim();
        email = emailid.getText().toString().trim();
        Password = password.getText().toString().trim();
        confpass = confimpassword.getText().toString().trim();

        if (refer.length() <= 0) {
            Toast.makeText(getApplicationContext(), "Enter Refercode", Toast.LENGTH_SHORT).show();
        } else if (!isValidEmail(email)) {
            Toast.makeText(getApplicationContext(), "Enter Valid Email id", Toast.LENGTH_SHORT).show();
        } else if (phone.length() <= 0 || phone.length() > 10) {
            Toast.makeText(getApplicationContext(), "Enter valid mobile number", Toast.LENGTH_SHORT).show();
        } else if (Password.length() <= 0) {
            Toast.makeText(getApplicationContext(), "Enter password", Toast.LENGTH_SHORT).show();
        } else if (!confpass.equals(Password)) {
            Toast.makeText(getApplicationContext(), "Password not matched", Toast.LENGTH_SHORT).show();
        } else if (userName.length() <= 0) {
            Toast.makeText(getApplicationContext(), "Enter Username", Toast.LENGTH_SHORT).show();
        } else if (!agree) {
            Toast.makeText(getApplicationContext(), "Agree with our terms and Condition", Toast.LENGTH_SHORT).show();
        } else {
            // These two values are fixed strings here; getWiFiStatus is not consulted for the
            // sign-up request.
            String wifi_status = "0";
            String version_code = "2";

            // token and imei_id are passed as they are at click time, which is "" if the
            // permission callback has not filled them yet.
            Registration(userName, refer, email, phone, wifi_status, version_code, token, imei_id, Password);
        }


    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Returns "1" only when Wi-Fi network info exists and reports connected. It returns "0"
     * otherwise, including when the device reports no Wi-Fi network at all (null).
     */
    public static String getWiFiStatus(Context context) {
        String wiFiStatus;

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mWifi != null && mWifi.isConnected()) {
            wiFiStatus = "1";
        } else {
            wiFiStatus = "0";
        }

        return wiFiStatus;
    }

    /**
     * Returns false only when the stored "wifistatus" is "1" (any case) and Wi-Fi is connected
     * right now. Before a sign-up stores that preference, the default "0" makes this return true.
     */
    public static boolean checkWifiStatus(Context context) {
        String wififlag = PreferenceHelper.getString("wifistatus", "0");
        return !(wififlag.equalsIgnoreCase("1") && getWiFiStatus(context).equalsIgnoreCase("1"));
    }


    /**
     * Asks for the active network three times; it returns true only if one exists and is both
     * available and connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Builds the form body for the registration call; the map keys are the field names the server
     * receives.
     */
    private Map<String, String> passParameter(String Username, String Refercode, String Email, String Mobile_Number, String Wifi_status, String Version_code, String GCM_id, String IMEI_No, String Passwrd) {

        Map<String, String> datapass = new HashMap<>();

        datapass.put("username", Username);
        datapass.put("referral_code", Refercode);
        datapass.put("email", Email);
        datapass.put("mobile_no", Mobile_Number);
        datapass.put("wifi_status", Wifi_status);
        datapass.put("version_code", Version_code);
        datapass.put("gcm_id", GCM_id);
        datapass.put("imei_no", IMEI_No);
        datapass.put("password", Passwrd);

        // Only the keys are logged so the password never reaches the log
        Log.e("Map", datapass.keySet().toString());

        return datapass;
    }

    /**
     * Sends the request only when a network is up; otherwise it shows a dialog and nothing is
     * sent. The call is enqueued, so this method returns at once and the outcome arrives in the
     * Callback, which Retrofit on Android delivers on the main thread.
     */
    private void Registration(String Username, String Refercode, String Email, String Mobile_Number, String Wifi_status, String Version_code, String GCM_id, String IMEI_No, String Passwrd) {
        if (isInternetAvailable(SignupActivity.this)) {
            pd = new ProgressDialog(SignupActivity.this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the form cannot be sent again while a request is pending; only
            // the callbacks close it.
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();

            Call<Example> call = ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .Registration(passParameter(Username, Refercode, Email, Mobile_Number, Wifi_status, Version_code, GCM_id, IMEI_No, Passwrd));

            call.enqueue(new Callback<Example>() {

                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    pd.dismiss();
                    Log.e("Response :", "" + response.message());
                    // Only HTTP 200 is parsed. Any other code, such as 400 or 500, gets the
                    // generic dialog and the body is not read.
                    if (response.code() == 200) {
                        Log.e("response", "" + response.body());
                        // The status must be exactly "success" (case-sensitive); any other value
                        // shows the server's message.
                        if (response.body().getStatus().equals("success")) {

                            // Each getter here is dereferenced, and the numeric ones go through
                            // toString, so every one of these fields must be in the body. The
                            // Login flag is written only after all of them have been stored.
                            PreferenceHelper.putString("userstatus",response.body().getUserStatus());
                            PreferenceHelper.putString("click_status",response.body().getClickStatus().toString());
                            PreferenceHelper.putString("currentstatus",response.body().getCurrentStatus());
                            PreferenceHelper.putString("wifistatus",response.body().getWifiStatus());
                            PreferenceHelper.putString("wifimsg",response.body().getWifiMsg());
                            PreferenceHelper.putString("balance",response.body().getBalance().toString());
                            PreferenceHelper.putString("profile_status",response.body().getProfileStatus().toString());
                            PreferenceHelper.putString("contact_status",response.body().getContactStatus().toString());
                            PreferenceHelper.putString("income_type",response.body().getIncomeType());
                            PreferenceHelper.putString("custom_ads_status",response.body().getCustomAdsStatus());
                            PreferenceHelper.putString("isclickable",response.body().getIsClickable());
                            PreferenceHelper.putString("isgameMode",response.body().getIsGameMode());
                            PreferenceHelper.putString("time_social",response.body().getTimeSocial());
                            PreferenceHelper.putString("click_block_time",response.body().getClickBlockTime());
                            PreferenceHelper.putString("spin",response.body().getSpin());
                            PreferenceHelper.putString("total_spin",response.body().getTotalSpin());
                            PreferenceHelper.putString("today_spin",response.body().getTodaySpin().toString());
                            PreferenceHelper.putString("spin_value",response.body().getSpinValue());
                            PreferenceHelper.putString("scratch_number",response.body().getScratchNumber());
                            PreferenceHelper.putString("total_scratch_number",response.body().getTotalScratchNumber().toString());
                            PreferenceHelper.putString("today_scratch_number",response.body().getTodayScratchNumber().toString());
                            PreferenceHelper.putString("scratch_number_value",response.body().getScratchNumberValue().toString());
                            PreferenceHelper.putString("remember_number",response.body().getRememberNumber());
                            PreferenceHelper.putString("total_remember_number",response.body().getTotalRememberNumber().toString());
                            PreferenceHelper.putString("today_remember_number",response.body().getTodayRememberNumber().toString());
                            PreferenceHelper.putString("remember_number_value",response.body().getRememberNumberValue().toString());
                            PreferenceHelper.putString("total_click",response.body().getTotalClick());
                            PreferenceHelper.putString("today_click",response.body().getTodayClick().toString());
                            PreferenceHelper.putString("ads_video",response.body().getAdsVideo().toString());
                            PreferenceHelper.putString("total_ads_video",response.body().getTotalAdsVideo().toString());
                            PreferenceHelper.putString("today_ads_video",response.body().getTodayAdsVideo().toString());
                            PreferenceHelper.putString("ads_video_value",response.body().getAdsVideoValue().toString());

                            // Account details come from the nested content object, which must also
                            // be present for this branch to finish.
                            PreferenceHelper.putString("userid",response.body().getContent().getId());
                            PreferenceHelper.putString("username",response.body().getContent().getUsername());
                            PreferenceHelper.putString("imei_no",response.body().getContent().getImeiNo().toString());
                            PreferenceHelper.putString("my_pin",response.body().getContent().getMyPin());
                            PreferenceHelper.putString("parent_id",response.body().getContent().getParentId().toString());
                            PreferenceHelper.putString("referral_code",response.body().getContent().getReferralCode());
                            PreferenceHelper.putString("mobile_no",response.body().getContent().getMobileNo());
                            PreferenceHelper.putString("block_status",response.body().getContent().getBlockStatus());
                            PreferenceHelper.putString("mobile_status",response.body().getContent().getMobileStatus().toString());
                            PreferenceHelper.putString("click_block",response.body().getContent().getClickBlock());
                            PreferenceHelper.putString("reason",response.body().getContent().getReason());
                            PreferenceHelper.putString("wifi_block",response.body().getContent().getWifiBlock().toString());
                            PreferenceHelper.putString("version_code",response.body().getContent().getVersionCode().toString());
                            PreferenceHelper.putString("share_msg",response.body().getShareMessage().toString());

                            // These ad unit ids are the ones init and other screens read back by
                            // key, such as "banner1", on later launches.
                            PreferenceHelper.putString("banner1",response.body().getBanner().getAdsBanner());
                            PreferenceHelper.putString("full1",response.body().getBanner().getAdsFullscreen());
                            PreferenceHelper.putString("video1",response.body().getBanner().getAdsVideoBanner());

                            Log.e("response", "" + response.body());
                            // The Login flag and password are written last, just before
                            // MainActivity starts. finish() takes this screen off the back stack.
                            PreferenceHelper.putBoolean("Login", true);
                            PreferenceHelper.putString("password", Password);
                            Intent intent = new Intent(SignupActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Log.e("response", "" + response.body());
                            AlertDialog.Builder builder = new AlertDialog.Builder(SignupActivity.this);
                            // Shows the server's own message with no buttons; the dialog closes
                            // through the builder's default cancel behaviour.
                            builder.setMessage(response.body().getMessage());
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignupActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }


                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    // Runs on network or parsing failures; the spinner is closed first so the user
                    // can retry.
                    pd.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignupActivity.this);
                    builder.setMessage("Something went wrong");
                    builder.show();
                    Log.e("error", "" + t.getMessage());
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(SignupActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    /**
     * On API 23 and above without READ_PHONE_STATE, it requests the permission with request code 0
     * and leaves imei_id and token untouched; the answer arrives in onRequestPermissionsResult. On
     * older versions, or when already granted, it reads both at once and saves them under
     * "imei_no" and "token".
     */
    @SuppressLint("HardwareIds")
    public void readDeviceIdAndToken() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // The explanation toast appears only when the system reports a rationale should be
            // shown; the request itself is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                Toast.makeText(getApplicationContext(), "Allow phone access to identify this device", Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        } else {
            imei_id = telephonyManager.getDeviceId();
            token = FirebaseInstanceId.getInstance().getToken();
            PreferenceHelper.putString("imei_no", imei_id);
            PreferenceHelper.putString("token", token);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Request code 0 matches the one used in readDeviceIdAndToken; other codes are ignored.
        switch (requestCode) {

            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Does the same reads and saves as the granted branch of readDeviceIdAndToken.
                    // On denial, imei_id and token stay "".
                    imei_id = telephonyManager.getDeviceId();
                    token = FirebaseInstanceId.getInstance().getToken();
                    PreferenceHelper.putString("imei_no", imei_id);
                    PreferenceHelper.putString("token", token);
                }
                return;
            }

        }
    }

    /**
     * Fetches the terms data with an empty argument. On success it stores the refer-code flag as
     * text in referral. A non-success status or a non-200 code shows the generic dialog, while a
     * transport failure is silent.
     */
    private void GetTandC() {
        if (isInternetAvailable(SignupActivity.this)) {
            Call<TandC> call =
                    ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/").TandC("");

            call.enqueue(new Callback<TandC>() {

                @Override
                public void onResponse(Call<TandC> call, Response<TandC> response) {
                    Log.e("Response :", "" + response.message());
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {

                            referral = response.body().getIsReferCode().toString();


                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SignupActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignupActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                // Left empty, so a failed terms request shows nothing and referral keeps "".
                @Override
                public void onFailure(Call<TandC> call, Throwable t) {

                }

            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(SignupActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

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

    /**
     * Sends each click to its action by view id; ids not listed do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.checktnc:

                // By the time the listener runs, the CheckBox has already toggled its own state.
                // So a set flag is cleared, and a cleared flag is set only if the box is now
                // checked. For example, the first tap on an unchecked box sets agree to true, and
                // the second tap sets it back to false.
                if (agree) {
                    agree = false;
                } else {
                    boolean checked = ((CheckBox) view).isChecked();
                    if (checked) {
                        agree = true;
                    }
                }

                break;

            case R.id.sigup:

                SignupUser();
                break;

            case R.id.login:

                // Both this and the terms link call finish(), so text typed into the form is lost
                // when the user leaves this screen.
                startActivity(new Intent(SignupActivity.this, LoginActivity.class));
                finish();

                break;

            case R.id.tnctxt:

                startActivity(new Intent(SignupActivity.this, TermsAndCondition.class));
                finish();

                break;
        }
    }


    /**
     * Back does not return to an earlier screen. It opens the home screen, finishes every activity
     * in this task's affinity, and then ends the process with System.exit(0).
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishAffinity();
        System.exit(0);
    }
}
