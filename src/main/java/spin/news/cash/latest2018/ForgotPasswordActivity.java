/*
 * Lets a user start a password reset by mobile number. A submit tap checks the number's length,
 * and ForgotPassword posts it to the server. On a "success" status it stores the returned user id
 * under "userid" and opens ResetPassword. Any other reply, a failed call or no connection ends in
 * an alert dialog instead. The progress dialog in pd is shown before the request and dismissed in
 * both callbacks. Back always returns to LoginActivity.
 */
package spin.news.cash.latest2018;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.models.ForgotPassword;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    EditText mobilenumber;
    Button submit;
    /**
     * Created anew on each submit and dismissed by whichever callback fires for that request.
     */
    ProgressDialog pd = null;
    AdView mAdView;
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword);
        // The banner is built in code and placed into the layout's adView container. Its size and
        // unit id are set before loadAd, as the ads library requires.
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mobilenumber = findViewById(R.id.mobilenumber);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String mobilenum = mobilenumber.getText().toString().trim();
            // Only the trimmed length is checked. "98765" (5 characters) is sent, while an empty
            // field or 11 characters shows the toast.
            if (mobilenum.length() > 0 && mobilenum.length() <= 10) {
                ForgotPassword(mobilenum);
            } else {
                Toast.makeText(getApplicationContext(), "Enter valid mobile number", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The request body holds the single key "mobile_no", and the map is also written to the error
     * log.
     */
    private Map<String, String> passParameter(String mobile) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile_no", mobile);
        Log.e("Map", params.toString());
        return params;
    }

    /**
     * Without a connected network no request is made; only the connectivity dialog appears.
     */
    private void ForgotPassword(String mobileno) {
        if (MainActivity.isInternetAvailable(ForgotPasswordActivity.this)) {
            pd = new ProgressDialog(ForgotPasswordActivity.this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so it closes only through pd.dismiss() in onResponse or onFailure.
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            // Retrofit's enqueue sends the request in the background and, on Android, delivers the
            // callbacks on the main thread, where the dialogs and startActivity below run.
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/").ForgotPassword(passParameter(mobileno)).enqueue(new Callback<ForgotPassword>() {
                @Override
                public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                    pd.dismiss();
                    Log.e("Response :", "" + response.message());
                    // Only HTTP 200 reads the body, and any other code gets the generic message.
                    // Within a 200, the status string chooses between moving on and showing the
                    // server's own message.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            // BannerFragment.userParameter later reads this same "userid" key for
                            // its list requests.
                            PreferenceHelper.putString("userid", response.body().getUserId());
                            startActivity(new Intent(ForgotPasswordActivity.this, ResetPassword.class));
                            finish();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                // Reached when the request cannot complete or its reply cannot be converted.
                @Override
                public void onFailure(Call<ForgotPassword> call, Throwable t) {
                    pd.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
                    builder.setMessage("Something went wrong");
                    builder.show();
                    Log.e("error", "" + t.getMessage());
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    /**
     * Back starts LoginActivity and finishes this activity instead of popping the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
        finish();
    }
}
