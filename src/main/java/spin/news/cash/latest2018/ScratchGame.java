/*
 * Runs a daily scratch-number game: a three-column grid shows the numbers 0 to 11 in shuffled
 * order, and tapping one shows that number as points in a dialog. Choosing Continue reshuffles the
 * grid and posts the chosen number to the rewards API. The reply updates the stored balance and
 * scratch counters and then shows an interstitial ad if one has loaded. The daily limit is
 * enforced by comparing the stored total and today counters, both on entry and before each
 * submission, and the action-bar balance is redrawn from PreferenceHelper whenever the options
 * menu is prepared.
 */
package spin.news.cash.latest2018;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.adapters.ScratchNumberRecyclerViewAdapter;
import spin.news.cash.latest2018.itemclicklistener.NumberClicklistener;
import spin.news.cash.latest2018.models.Spinner;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

/**
 * The grid adapter reports taps back through numberclicklistener.
 */
public class ScratchGame extends AppCompatActivity implements NumberClicklistener {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    ScratchNumberRecyclerViewAdapter recyclerViewAdapter;
    /**
     * The same list is reused for every round: it is cleared and refilled, then handed to a new
     * adapter.
     */
    ArrayList<String> contentList = new ArrayList<>();
    TextView wincount;
    /**
     * Holds the number tapped in the current round. passParameterScratchNumber reads it when the
     * request is built.
     */
    String point = "";
    ProgressDialog pd = null;
    AdView mAdView;
    LinearLayout linearLayout;
    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratchgame);
        // initview either builds the grid or shows the limit message. The ads are set up
        // afterwards in either case.
        initview();
        initadview();
        initfulladview();

    }

    public void initview() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        wincount = findViewById(R.id.wincount);
        wincount.setText("you can play this game " + PreferenceHelper.getString("total_scratch_number", "")
                + " times per day");

        // The limit check compares the stored strings exactly. For example, a total of "5" and a
        // today count of "5" count as reached, so no grid is built and there is nothing to tap.
        if (PreferenceHelper.getString("total_scratch_number", "").
                equals(PreferenceHelper.getString("today_scratch_number", ""))) {
            //creating a AlertDialog builder
            AlertDialog.Builder builder = new AlertDialog.Builder(ScratchGame.this);
            builder.setMessage("Today's tasks over for this option");
            //display alert dialog
            builder.show();
        } else {
            generatenumber();
        }
    }

    public void initadview() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The banner loads its request first and is then added to the container.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        mAdView.loadAd(adRequest);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);

    }

    public void initfulladview() {
        mInterstitialAd = new InterstitialAd(ScratchGame.this);
        mInterstitialAd.setAdUnitId(PreferenceHelper.getString("full1", ""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The only listener callback with a body is onAdClosed. It loads a fresh interstitial so
        // one can be ready after the next successful submission.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Produces the twelve strings "0" to "11" in random order. For example, one shuffle might give
     * 7, 2, 11, 0, and so on, which the three-column grid lays out as four rows.
     */
    private void generatenumber() {
        if (contentList.size() > 0) {
            contentList.clear();
        }
        for (int i = 0; i < 12; i++) {
            contentList.add(String.valueOf(i));
        }
        Collections.shuffle(contentList);
        // A new adapter is created on every call, so each round shows a fresh grid.
        recyclerViewAdapter = new ScratchNumberRecyclerViewAdapter(contentList, this);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void numberclicklistener(String number, int position) {
        // The tapped number is saved before the dialog opens, because the Continue button later
        // sends it.
        point = number;
        showdialog(number);
    }

    /**
     * type and wifi_status are fixed values. The user id and click_status come from stored
     * preferences, and point is the number from the last tap.
     */
    private Map<String, String> passParameterScratchNumber() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", PreferenceHelper.getString("userid", ""));
        params.put("click_status", PreferenceHelper.getString("click_status", ""));
        params.put("type", "scratch_number");
        params.put("wifi_status", "0");
        params.put("point", point);
        Log.e("Map", params.toString());
        return params;
    }

    private void SendScratchNumber() {

        // Uses MainActivity's connectivity check. Without a network it shows only an alert, and no
        // request is sent.
        if (MainActivity.isInternetAvailable(ScratchGame.this)) {
            pd = new ProgressDialog(ScratchGame.this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            Call<Spinner> call = ApiHandler.getApiService("https://rewards-api.example/m1/spinnerRoll/api/v1/")
                    .SendImpression(passParameterScratchNumber());
            call.enqueue(new Callback<Spinner>() {
                @Override
                public void onResponse(Call<Spinner> call, Response<Spinner> response) {
                    Log.e("Response :", "" + response.message());
                    pd.dismiss();
                    // As with every outcome of the request, the spinner is dismissed before the
                    // result is shown.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ScratchGame.this);
                            builder.setMessage(response.body().getMessage());
                            builder.show();
                            // The reply's balance and scratch counters replace the stored values.
                            // The today and total counters drive the limit check in the next
                            // round.
                            PreferenceHelper.putString("balance", response.body().getBalance().toString());
                            PreferenceHelper.putString("scratch_number", response.body().getScratchNumber().toString());
                            PreferenceHelper.putString("total_scratch_number", response.body().getTotalScratchNumber().toString());
                            PreferenceHelper.putString("today_scratch_number", response.body().getTodayScratchNumber().toString());
                            // Invalidating the menu makes onPrepareOptionsMenu run again, which
                            // shows the new balance.
                            invalidateOptionsMenu();

                            // If the interstitial has not finished loading, it is simply skipped
                            // for this submission.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                Log.d("TAG", "The interstitial wasn't loaded yet.");
                            }
                        } else {
                            //creating a AlertDialog builder
                            AlertDialog.Builder builder = new AlertDialog.Builder(ScratchGame.this);
                            builder.setMessage(response.body().getMessage());
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ScratchGame.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<Spinner> call, Throwable t) {
                    pd.dismiss();
                    Log.d("error", "" + t.getMessage());
                    AlertDialog.Builder builder = new AlertDialog.Builder(ScratchGame.this);
                    builder.setMessage("Something went wrong");
                    builder.show();
                }
            });

        } else {
            //creating a AlertDialog builder
            AlertDialog.Builder builder = new AlertDialog.Builder(ScratchGame.this);
            builder.setMessage("Check your Internet Connectivity");
            //display alert dialog
            builder.show();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SpecialofferActivity.class));
        finish();
    }

    /**
     * Continue and Leave are the only ways to close this dialog, because it cannot be cancelled
     * from outside.
     */
    public void showdialog(final String points) {
        // Showing Alert Dialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("You Got Points");

        // Setting Dialog Message
        alertDialog.setMessage(points);
        alertDialog.setCancelable(false);

        // Setting Positive "Continue" Button
        alertDialog.setPositiveButton("Continue",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // This check uses the counters stored before this round's request. Those
                        // counters are updated only when the reply arrives.
                        if (PreferenceHelper.getString("total_scratch_number", "").
                                equals(PreferenceHelper.getString("today_scratch_number", ""))) {
                            //creating a AlertDialog builder
                            AlertDialog.Builder builder = new AlertDialog.Builder(ScratchGame.this);
                            builder.setMessage("Today's tasks over for this option");
                            //display alert dialog
                            builder.show();
                        } else {
                            // The grid is reshuffled before the request is sent. The tapped number
                            // is already held in point, so reshuffling does not change what is
                            // sent.
                            generatenumber();
                            SendScratchNumber();
                        }
                    }
                });

        // Setting Negative "Leave" Button
        alertDialog.setNegativeButton("Leave",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Leaving follows the same path as the back key and returns to
                        // SpecialofferActivity.
                        onBackPressed();

                    }
                });

        // Showing Alert Message
        alertDialog.create().show();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity itself tears down.
        mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // MainActivity's static balance and user-id views are pointed at this menu's action view,
        // and the balance text is then filled from the stored preference.
        final LinearLayout action_view = (LinearLayout) menu.findItem(R.id.points).getActionView();
        MainActivity.Balance = action_view.findViewById(R.id.balance);
        MainActivity.referal = action_view.findViewById(R.id.userid);
        MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("balance", ""));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No menu item gets special handling here, so every selection goes to the default
        // behaviour.
        return super.onOptionsItemSelected(item);
    }
}
