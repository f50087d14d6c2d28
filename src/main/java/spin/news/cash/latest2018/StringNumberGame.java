/*
 * Runs a memory game: a six-digit number is shown for two seconds, then hidden and replaced by a
 * shuffled 3×3 keypad of the digits 1–9. Taps reach numberclicklistener through the adapter and
 * collect in sb. After six digits the entry is compared with Question to choose a win or loss
 * dialog. A win, while today's count is below the daily total, is posted by SendRememberNumber.
 * That stores the returned counters and balance and then shows an interstitial. A banner and an
 * interstitial are set up in onCreate.
 */
package spin.news.cash.latest2018;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

import spin.news.cash.latest2018.adapters.StringNumberRecyclerViewAdapter;
import spin.news.cash.latest2018.itemclicklistener.NumberClicklistener;
import spin.news.cash.latest2018.models.Spinner;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class StringNumberGame extends AppCompatActivity implements NumberClicklistener {

    TextView numstring, wincount;
    RecyclerView recyclerView;

    // RecyclerViewAdapter objects.
    StringNumberRecyclerViewAdapter recyclerViewAdapter;

    // RecyclerView GridLayoutManager.
    RecyclerView.LayoutManager recyclerViewLayoutManager;

    // ArrayList to show on RecyclerView.
    ArrayList<String> contentList = new ArrayList<>();
    /**
     * Question holds the current target number, and sb holds the digits tapped so far;
     * generatenumber resets both for each round.
     */
    String Question = "";
    StringBuilder sb;

    CountDownTimer countDownTimer;
    /**
     * Only the digits 1–9 are used, which matches the keypad built in starttimer, where 0 is
     * absent.
     */
    private static final String NUMBER = "123456789";
    ProgressDialog pd = null;
    AdView mAdView;
    LinearLayout linearLayout;
    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stringnumbergame);
        initview();
        initadview();
        initfulladview();
    }

    public void initview() {

        numstring = findViewById(R.id.numstring);
        recyclerView = findViewById(R.id.recycler_view);
        // Three columns for nine keys give a 3×3 grid.
        recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        wincount = findViewById(R.id.wincount);
        // The daily limit is shown exactly as stored, so an empty value produces the text "play
        // this game  times".
        wincount.setText("you can play this game " + PreferenceHelper.getString("total_remember_number", "") + " times per day");

        // The counters are compared as strings. When they are equal, including when both are
        // missing, no round starts and the keypad stays empty.
        if (PreferenceHelper.getString("total_remember_number", "").equals(PreferenceHelper.getString("today_remember_number", ""))) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(StringNumberGame.this);
            alertDialog.setMessage("Today's tasks over for this option");
            alertDialog.show();
        } else {
            generatenumber();
        }

    }

    public void initadview() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        mAdView.loadAd(adRequest);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);

    }

    public void initfulladview() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd = new InterstitialAd(this);
        // The interstitial unit id comes from the stored "full1" value.
        mInterstitialAd.setAdUnitId(PreferenceHelper.getString("full1", ""));
        mInterstitialAd.loadAd(adRequest);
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

            // A shown interstitial cannot be reused, so closing it loads a new one for the next
            // win.
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    public void generatenumber() {
         // A fresh builder discards the digits tapped in the previous round before the new target
         // is shown.
         sb = new StringBuilder();
        // The number the user has to repeat.
        Question = getRandomString(6);
        numstring.setText(Question);

        starttimer(2);

    }


    // Shows the number for the given seconds, then hides it and shows the shuffled keypad.
    public void starttimer(int timerdelay) {

        // The delay is in seconds: 2 gives a 2000 ms countdown with 1000 ms ticks. onTick is
        // empty, so only onFinish matters.
        countDownTimer = new CountDownTimer(timerdelay * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                numstring.setText("");
                countDownTimer.cancel();
                // The list is cleared before refilling, so the keypad always holds exactly nine
                // entries, 1 to 9, even if a previous round left items behind.
                if (contentList.size() > 0) {
                    contentList.clear();
                }

                for (int i = 1; i < 10; i++) {
                    contentList.add(String.valueOf(i));
                }
                Collections.shuffle(contentList);
                // A new adapter is built each round over the same contentList, with this activity
                // as the tap listener.
                recyclerViewAdapter = new StringNumberRecyclerViewAdapter(contentList, StringNumberGame.this);

                recyclerView.setAdapter(recyclerViewAdapter);
            }
        }.start();

    }

    /**
     * Picks each of the i characters independently from NUMBER, so digits may repeat; for example,
     * 6 might give "447192".
     */
    private static String getRandomString(int i) {

        Random r = new Random();

        StringBuilder sb = new StringBuilder(i);

        for (int j = 0; j < i; j++) {

            sb.append(NUMBER.charAt(r.nextInt(NUMBER.length())));

        }

        return sb.toString();

    }

    /**
     * Builds the form fields for reporting a win, with the point value taken from the stored
     * remember_number_value and wifi_status always "0".
     */
    private Map<String, String> passParameterRememberNumber() {
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("user_id", PreferenceHelper.getString("userid", ""));
        hashmap.put("click_status", PreferenceHelper.getString("click_status", ""));
        hashmap.put("type", "remember_number");
        hashmap.put("wifi_status", "0");
        hashmap.put("point", PreferenceHelper.getString("remember_number_value", ""));
        Log.e("Map", hashmap.toString());
        return hashmap;
    }

    private void SendRememberNumber() {
        if (MainActivity.isInternetAvailable(this)) {
            // The spinner cannot be cancelled, so it blocks input until the response or failure
            // callback dismisses it.
            pd = new ProgressDialog(this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();

            Call<Spinner> userCall = ApiHandler.getApiService("https://spinapi.example/m1/spinnerRoll/api/v1/").SendImpression(passParameterRememberNumber());

            userCall.enqueue(new retrofit2.Callback<Spinner>() {
                @Override
                public void onResponse(Call<Spinner> call, Response<Spinner> response) {
                    Log.e("Response :", "" + response.message());
                    pd.dismiss();
                    if (response.code() == 200) {
                        // On success the result dialog comes first, then the counters and balance
                        // are stored and the menu is refreshed. An interstitial is shown on top if
                        // one is loaded, and the dialog's Continue starts the next round.
                        if (response.body().getStatus().equals("success")) {
                            showresponcemsg(response.body().getMessage());
                            PreferenceHelper.putString("balance", response.body().getBalance().toString());
                            PreferenceHelper.putString("remember_number", response.body().getRememberNumber().toString());
                            PreferenceHelper.putString("total_remember_number", response.body().getTotalRememberNumber().toString());
                            PreferenceHelper.putString("today_remember_number", response.body().getTodayRememberNumber().toString());
                            invalidateOptionsMenu();

                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                Log.d("TAG", "The interstitial wasn't loaded yet.");

                            }
                        } else {
                            // A refusal reported by the server is shown in a plain alert that has
                            // no button of its own.
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(StringNumberGame.this);
                            alertDialog.setMessage(response.body().getMessage());
                            alertDialog.show();
                        }

                    } else {
                        showresponcemsg("Something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<Spinner> call, Throwable t) {
                    pd.dismiss();
                    Log.d("error", "" + t.getMessage());
                    showresponcemsg("Something went wrong");
                }
            });
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(StringNumberGame.this);
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }

    }


    @Override
    public void numberclicklistener(String number, int position) {
      sb.append(number);
        numstring.setText(sb);
        if (sb.length() == 6){
            if(numstring.getText().toString().equals(Question)){
                showdialogwin(getResources().getString(R.string.win));
                // Clears the shared list and notifies the adapter, so the keypad is emptied while
                // the result dialog is up.
                contentList.clear();
                recyclerViewAdapter.notifyDataSetChanged();
            }
            else {
                showdialogloss(getResources().getString(R.string.loss));
                contentList.clear();
                recyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onBackPressed() {
        Intent i = new Intent(StringNumberGame.this, SpecialofferActivity.class);
        startActivity(i);
        finish();
    }
    /**
     * Reports a loss. Continue starts a new round and Leave goes back to the offers screen; the
     * dialog cannot be dismissed any other way.
     */
    public void showdialogloss(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Game Result");

        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // generatenumber runs before the list is cleared. That does not remove the new
                // keypad, because the keypad is only refilled when the timer finishes two seconds
                // later.
                generatenumber();
                contentList.clear();
                recyclerViewAdapter.notifyDataSetChanged();
            }
        });
        alertDialogBuilder.setNegativeButton("Leave", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                onBackPressed();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Reports a win. Continue checks the daily limit again before sending, because the stored
     * counters may have changed since the round began.
     */
    public void showdialogwin(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Game Result");

        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                contentList.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                // At the limit an alert is shown and no request is sent or new round started;
                // otherwise the win is reported.
                if (PreferenceHelper.getString("total_remember_number", "").equals(PreferenceHelper.getString("today_remember_number", ""))) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(StringNumberGame.this);
                    alertDialog.setMessage("Today's tasks over for this option");
                    alertDialog.show();
                } else {
                    SendRememberNumber();
                }
            }
        });
        alertDialogBuilder.setNegativeButton("Leave", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                onBackPressed();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows a result message whose only button starts a new round. It is used after a successful
     * report and for both failure paths.
     */
    public void showresponcemsg(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Game Result");

        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                generatenumber();

            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in initadview.
        mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Redraws the balance in the menu's action view from the stored preference, in the same
        // way as the offers screen. The balance and user-id views are stored in MainActivity's
        // static fields.
        MenuItem item = menu.findItem(R.id.points);
        LinearLayout actionView = (LinearLayout) item.getActionView();
        MainActivity.Balance = actionView.findViewById(R.id.balance);
        MainActivity.referal = actionView.findViewById(R.id.userid);
        MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("balance", ""));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
