/*
 * Activity that shows terms and conditions fetched from a remote API as styled HTML text. onCreate
 * inflates the layout, binds the text view and then starts the request. The text is filled in only
 * when the HTTP code is 200 and the body status is "success"; every other outcome, including
 * having no connectivity, shows a "Something went wrong" or connectivity alert. Pressing back
 * opens SignupActivity and closes this screen.
 */
package spin.news.cash.latest2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.models.TandC;
import spin.news.cash.latest2018.utils.ApiHandler;

public class TermsAndCondition extends AppCompatActivity {
    TextView tandc;
    AdView mAdView;
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termsandcondition);
        tandc = findViewById(R.id.tandc);
        GetTandC();

    }

    /**
     * super.onBackPressed is not called, so default back handling is replaced: SignupActivity is
     * started and this activity is finished, which keeps it off the back stack.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(TermsAndCondition.this, SignupActivity.class);
        startActivity(i);
        finish();

    }

    private void GetTandC() {

        // Connectivity is checked before the call is built, so when offline no request is made and
        // only the connectivity alert appears.
        if (SignupActivity.isInternetAvailable(TermsAndCondition.this)) {
            Call<TandC> call = ApiHandler.getApiService("https://spinapp.example/m1/spinnerRoll/api/v1/").TandC("");
            // enqueue runs the request off the main thread; on Android, Retrofit delivers these
            // callbacks on the main thread, so the views and dialogs can be used directly.
            call.enqueue(new Callback<TandC>() {
                @Override
                public void onResponse(Call<TandC> call, Response<TandC> response) {
                    Log.e("Response :",""+response.message());
                    // Any code other than 200, such as 404 or 500, skips the body checks and goes
                    // straight to the generic alert.
                    if (response.code()==200){
                        if (response.body().getStatus().equals("success")) {
                            String myData = response.body().getTermAndCondition();
                            tandc.setText(Html.fromHtml(myData));

                        }else{
                            AlertDialog.Builder alert = new AlertDialog.Builder(TermsAndCondition.this);
                            alert.setMessage("Something went wrong");
                            alert.show();
                        }
                    }else{
                        AlertDialog.Builder alert = new AlertDialog.Builder(TermsAndCondition.this);
                        alert.setMessage("Something went wrong");
                        alert.show();
                    }

                }

                @Override
                public void onFailure(Call<TandC> call, Throwable t) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(TermsAndCondition.this);
                    alert.setMessage("Something went wrong");
                    alert.show();
                }
            });
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(TermsAndCondition.this);
            alert.setMessage("Check your Internet Connectivity");
            alert.show();
        }
    }


}
