/*
 * Lets a user set a new password: the button click reads and trims the password field, and a
 * non-empty value is posted with the stored user id and this device's identifier to the reset
 * endpoint through Retrofit. The device identifier and push token are read in onCreate, or once
 * the phone-state permission is granted, and kept both in fields and in PreferenceHelper. A
 * non-cancelable progress dialog is shown while the call runs. Its callback then opens either a
 * success dialog that leads to LoginActivity or an alert with the server's or a generic message.
 */
package spin.news.cash.latest2018;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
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

import spin.news.cash.latest2018.models.ResetPassWord;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

/**
 * Registers itself as the click listener for the reset button, so onClick must filter by view id.
 */
public class ResetPassword extends AppCompatActivity implements View.OnClickListener {

    EditText password;
    Button resetpassword;
    /**
     * Holds the last trimmed text taken from the password field.
     */
    String Password = "";
    public AdView mAdView, mAdView1;
    TelephonyManager tm;
    LinearLayout linearLayout;

    /**
     * The token and imei_id stay empty until readDeviceIdAndToken or the permission callback fills
     * them, so a reset sent before permission is granted carries an empty imei_no.
     */
    public String token = "";
    public String imei_id = "";
    /**
     * A new dialog is created for each request, and that request's callbacks dismiss it.
     */
    ProgressDialog pd = null;

    @Override
    @SuppressLint("HardwareIds")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TelephonyManager is fetched before readDeviceIdAndToken runs, because that method
        // reads the device id from it.
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        setContentView(R.layout.resetpassword);
        // The views must exist before the button listener is attached, so init runs after
        // setContentView and before the device id is read.
        init();
        readDeviceIdAndToken();
    }

    private void init() {
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.BANNER);
        // The banner's unit id comes from the stored "banner1" preference, and the banner is
        // attached to the layout container before it is asked to load.
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        password = findViewById(R.id.password);

        resetpassword = findViewById(R.id.resetpassword);
        resetpassword.setOnClickListener(this);
    }

    /**
     * Whitespace-only input trims to an empty string, so it shows the toast instead of sending a
     * request.
     */
    private void ResetUserPassword() {
        Password = password.getText().toString().trim();
        if (Password.length() > 0) {
            SendNewPassword(PreferenceHelper.getString("userid", ""), imei_id, Password);
        } else {
            Toast.makeText(getApplicationContext(), "Enter password", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when there is an active network that reports itself both available and
     * connected. A null active network returns false before any method is called on it.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connec =
                (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        return connec.getActiveNetworkInfo() != null
                && connec.getActiveNetworkInfo().isAvailable()
                && connec.getActiveNetworkInfo().isConnected();
    }

    /**
     * Builds the form fields for the reset call, keyed as the endpoint expects: user_id, imei_no
     * and password.
     */
    private Map<String, String> passParameter(String userId, String imeiId, String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("imei_no", imeiId);
        params.put("password", password);
        // Only the keys are logged so the password never reaches the log
        Log.e("Map", params.keySet().toString());
        return params;
    }

    /**
     * Checks connectivity first. Without a network it shows only an alert, and no dialog or
     * request is created.
     */
    private void SendNewPassword(String userId, String imeiId, String password) {

        if (isInternetAvailable(ResetPassword.this)) {
            pd = new ProgressDialog(ResetPassword.this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            // The window background is set before show() so the spinner appears with its fixed
            // colour from the start.
            pd.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            Call<ResetPassWord> call =
                    ApiHandler.getApiService("https://rewards-api.example/m1/spinnerRoll/api/v1/")
                            .ResetPassword(passParameter(userId, imeiId, password));

            // enqueue runs the request asynchronously, and Retrofit on Android delivers both
            // callbacks on the main thread, so they can touch dialogs directly.
            call.enqueue(new Callback<ResetPassWord>() {
                @Override
                public void onResponse(Call<ResetPassWord> call, Response<ResetPassWord> response) {
                    pd.dismiss();
                    Log.e("Response :", "" + response.message());
                    // The body is read only for HTTP 200. Every other status gets the generic
                    // alert without looking at the body.
                    if (response.code() == 200) {
                        Log.e("response", "" + response.body());
                        // A "success" status opens the dialog that moves on to login. Any other
                        // status shows the server's message and keeps the user on this screen.
                        if (response.body().getStatus().equals("success")) {
                            showdialog(response.body().getMessage());
                        } else {
                            Log.e("response", "" + response.body());
                            //creating a AlertDialog builder
                            AlertDialog.Builder builder = new AlertDialog.Builder(ResetPassword.this);
                            builder.setMessage(response.body().getMessage());
                            //display alert dialog
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ResetPassword.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<ResetPassWord> call, Throwable t) {
                    // Network errors and unreadable responses end here. The spinner is dismissed
                    // first so the alert is not hidden behind it.
                    pd.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(ResetPassword.this);
                    builder.setMessage("Something went wrong");
                    builder.show();
                    Log.e("error", "" + t.getMessage());
                }
            });
        } else {
            //creating a AlertDialog builder
            AlertDialog.Builder builder = new AlertDialog.Builder(ResetPassword.this);
            builder.setMessage("Check your Internet Connectivity");
            //display alert dialog
            builder.show();
        }
    }

    @SuppressLint("HardwareIds")
    public void readDeviceIdAndToken() {
        // Below Android 6.0, permissions are granted at install time, so the id and token are read
        // directly without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(ResetPassword.this, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED)
        {
            imei_id = tm.getDeviceId();
            token = FirebaseInstanceId.getInstance().getToken();
            PreferenceHelper.putString("imei_no", imei_id);
            PreferenceHelper.putString("token", token);
        } else {

            // The rationale toast is only extra text. The permission request below is made either
            // way, with request code 0.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                Toast.makeText(getApplicationContext(), "Allow phone access to identify this device", Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 0 matches the request made in readDeviceIdAndToken. An empty
            // grantResults array, which occurs when the request is interrupted, leaves the id and
            // token unchanged.
            case 0: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imei_id = tm.getDeviceId();
                    token = FirebaseInstanceId.getInstance().getToken();
                    PreferenceHelper.putString("imei_no", imei_id);
                    PreferenceHelper.putString("token", token);
                }
            }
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

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.resetpassword) {
            ResetUserPassword();
        }
    }

    /**
     * Opens ForgotPasswordActivity and finishes this one, so pressing back does not return to the
     * previous back-stack entry.
     */
    public void onBackPressed() {

        startActivity(new Intent(this, ForgotPasswordActivity.class));
        finish();
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Only the Ok button closes it, and that
     * button also opens LoginActivity and finishes this screen.
     */
    public void showdialog(String message) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("Your Password!");

        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);

        // Setting Positive "Ok" Button
        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(ResetPassword.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

        // Showing Alert Message
        alertDialog.create().show();
    }
}
