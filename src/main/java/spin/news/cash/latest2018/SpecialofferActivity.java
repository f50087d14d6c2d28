/*
 * Presents a screen of daily bonus tasks: three rewarded-video buttons plus entries to a scratch
 * game, a number memory game and an offer wall. Daily counters and flags stored through
 * PreferenceHelper decide which video buttons are disabled and which games may open. One rewarded
 * video ad is loaded during setup and reloaded after each close. A completed video triggers
 * SendAdsVideo, which posts the reward, stores the returned counters and balance, and updates the
 * buttons. The toolbar menu shows the stored balance and is redrawn through invalidateOptionsMenu.
 */
package spin.news.cash.latest2018;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import spin.news.cash.latest2018.models.Spinner;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class SpecialofferActivity extends AppCompatActivity implements RewardedVideoAdListener, View.OnClickListener {

    /**
     * The three video buttons are slots disabled in order as today's watched-video count grows;
     * the other three open the games or the offer wall.
     */
    Button btn_one, btn_two, btn_three, scrachandwin, mathspower, offerwall;
    ProgressDialog pd = null;
    LinearLayout linearLayout, linearLayout1;
    public AdView mAdView;
    RewardedVideoAd mRewardedVideoAd;
    public AdView mAdView1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specialoffer);
        // initview must run first: setOnClickListener makes a view clickable again, so the
        // setClickable(false) calls below only hold if they come after it.
        initview();
        // today_ads_video holds today's watched count as a string: "1" disables the first button,
        // "2" the first two, "3" all three. Any other value, including the empty default or a
        // count such as "4", takes the else branch and re-enables all three.
        if (PreferenceHelper.getString("today_ads_video", "").equals("1")) {
            btn_one.setClickable(false);
             btn_one.setText("Offer over for Today");
        }
        else if (PreferenceHelper.getString("today_ads_video", "").equals("2")) {
            btn_one.setClickable(false);
            btn_two.setClickable(false);
           btn_one.setText("Offer over for Today");
            btn_two.setText("Offer over for Today");
        }
        else if (PreferenceHelper.getString("today_ads_video", "").equals("3")) {
            btn_one.setClickable(false);
            btn_two.setClickable(false);
            btn_three.setClickable(false);
            btn_one.setText("Offer over for Today");
            btn_two.setText("Offer over for Today");
            btn_three.setText("Offer over for Today");
        }
        else {
            btn_one.setClickable(true);
            btn_two.setClickable(true);
            btn_three.setClickable(true);
            btn_one.setText(getResources().getString(R.string.showvideo));
           btn_two.setText(getResources().getString(R.string.showvideo));
            btn_three.setText(getResources().getString(R.string.showvideo));
        }
    }

    /**
     * Binds the views and routes all six buttons to onClick. It then creates the rewarded video
     * ad, starts its first load and adds a banner to the adView container.
     */
    public void initview() {
        btn_one = findViewById(R.id.btn_one);
        btn_two = findViewById(R.id.btn_two);
        btn_three = findViewById(R.id.btn_three);
        scrachandwin = findViewById(R.id.scrachandwin);
        mathspower = findViewById(R.id.mathspower);
        offerwall = findViewById(R.id.offerwall);
        scrachandwin.setOnClickListener(this);
        mathspower.setOnClickListener(this);
        offerwall.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        // The listener is attached before the first load so that load, close and completion
        // callbacks reach this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.BANNER);
        // The banner unit id comes from the stored "banner1" value, or an empty string if nothing
        // is stored.
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Uses the unit id stored under "video1". It runs at setup and again after each close, so that
     * a later tap on a video button can find a loaded ad.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(PreferenceHelper.getString("video1", ""),
                new AdRequest.Builder().build());
    }
    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown ad cannot be shown again, so closing it starts loading the next one.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * The reward is reported on completion rather than in onRewarded, which does nothing here.
     */
    @Override
    public void onRewardedVideoCompleted() {
        SendAdsVideo();
    }



    @Override
    public void onClick(View v) {
        // Each branch either opens another activity and finishes this one, or shows a "tasks over"
        // alert and stays.
        switch (v.getId()) {

            case R.id.scrachandwin:
                // The scratch game opens only when the stored flag is exactly "Active". Any other
                // value, including a missing one, shows the alert.
                if (PreferenceHelper.getString("scratch_number", "").equals("Active")) {
                    Intent i = new Intent(SpecialofferActivity.this, ScratchGame.class);
                    startActivity(i);
                    finish();
                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpecialofferActivity.this);
                    alertDialog.setMessage("Today's tasks over for this option");
                    alertDialog.show();

                }

                break;

            case R.id.mathspower:
                if (PreferenceHelper.getString("remember_number", "").equals("Active")) {
                    Intent i = new Intent(SpecialofferActivity.this, StringNumberGame.class);
                    startActivity(i);
                    // Finishing here lets the game's own back handling decide where to return;
                    // StringNumberGame starts this activity again.
                    finish();
                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpecialofferActivity.this);
                    alertDialog.setMessage("Today's tasks over for this option");
                    alertDialog.show();

                }


                break;

            case R.id.offerwall:
                // The offer wall is blocked when the total and today's click counts are equal as
                // strings. For example, "5" and "5" block it, while "5" and "3" open it. Two
                // missing values are both "" and also block it.
                if (PreferenceHelper.getString("total_click", "").equals(PreferenceHelper.getString("today_click", ""))) {

                    Log.d("Total_click",PreferenceHelper.getString("total_click", ""));
                    Log.d("Today_click",PreferenceHelper.getString("today_click", ""));
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpecialofferActivity.this);
                    alertDialog.setMessage("Today's tasks over for this option");
                    alertDialog.show();
                } else {
                    Intent i = new Intent(SpecialofferActivity.this, OfferwallActivity.class);
                    startActivity(i);
                    finish();
                }


                break;

            case R.id.btn_one:
                // All three video buttons show the same confirmation and lead to the same ad. The
                // server-returned count, not which button was tapped, decides which slots become
                // disabled.
                showvideodialog("You have to watch full video to get Surprise offer points");
                break;
            case R.id.btn_two:
                showvideodialog("You have to watch full video to get Surprise offer points");
                break;
            case R.id.btn_three:
                showvideodialog("You have to watch full video to get Surprise offer points");
                break;

            default:
                break;
        }
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside. Yes shows the
     * rewarded ad if one is ready, or else a retry alert; both buttons close the dialog.
     */
    public void showvideodialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Take your permission");


        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // isLoaded stays false while a load is still running, so a tap right after opening
                // the screen or closing an ad gets the retry message.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpecialofferActivity.this);
                    alertDialog.setMessage("Please try after sometime");
                    alertDialog.show();
                }
                dialog.cancel();
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back always starts MainActivity and finishes this screen, so it does not return to
        // whatever screen opened this one.
        Intent i = new Intent(SpecialofferActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }


    /**
     * Builds the form fields for the reward request. The point value is read from ads_video_value,
     * which each successful response overwrites, and wifi_status is always sent as "0".
     */
    private Map<String, String> passParameterAdsVideo() {
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("user_id", PreferenceHelper.getString("userid", ""));
        hashmap.put("click_status", PreferenceHelper.getString("click_status", ""));
        hashmap.put("type", "ads_video");
        hashmap.put("wifi_status", "0");
        hashmap.put("point", PreferenceHelper.getString("ads_video_value", ""));
        Log.e("Map", hashmap.toString());
        return hashmap;
    }

    private void SendAdsVideo() {
        // Without connectivity no request is made, and the completed video is not reported.
        if (MainActivity.isInternetAvailable(this)) {

            Call<Spinner> userCall = ApiHandler.getApiService("https://spinapi.example/m1/spinnerRoll/api/v1/").SendImpression(passParameterAdsVideo());

            // Retrofit runs the request in the background and delivers the callbacks on the main
            // thread, which lets them touch dialogs and buttons directly.
            userCall.enqueue(new retrofit2.Callback<Spinner>() {
                @Override
                public void onResponse(Call<Spinner> call, Response<Spinner> response) {
                    Log.e("Response :", "" + response.message());

                    // Only HTTP 200 responses are parsed; a success or failure message is then
                    // chosen by the body's status field.
                    if (response.code() == 200) {

                        if (response.body().getStatus().equals("success")) {

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpecialofferActivity.this);
                            alertDialog.setMessage(response.body().getMessage());
                            // The response can arrive after the activity has finished, and showing
                            // a dialog on a finished activity fails, so the alert is skipped in
                            // that case.
                            if (!isFinishing()) {
                                alertDialog.show();
                            }

                            // Server values are stored under the same keys that onCreate and
                            // onPrepareOptionsMenu read, so a reopened screen and the menu show
                            // the new state.
                            PreferenceHelper.putString("balance", response.body().getBalance().toString());
                            PreferenceHelper.putString("ads_video", response.body().getAdsVideo().toString());
                            PreferenceHelper.putString("total_ads_video", response.body().getTotalAdsVideo().toString());
                            PreferenceHelper.putString("today_ads_video", response.body().getTodayAdsVideo().toString());
                            PreferenceHelper.putString("ads_video_value", response.body().getAdsVideoValue().toString());
                            // Causes onPrepareOptionsMenu to run again, which redraws the balance
                            // text.
                            invalidateOptionsMenu();

                            // This uses the same count-to-buttons mapping as onCreate. However,
                            // the disabled branches only change clickability and leave the button
                            // labels unchanged.
                            if (response.body().getTodayAdsVideo().toString().equals("1")) {
                                btn_one.setClickable(false);
                            }
                            else if (response.body().getTodayAdsVideo().toString().equals("2")) {
                                btn_one.setClickable(false);
                                btn_two.setClickable(false);
                            }
                            else if (response.body().getTodayAdsVideo().toString().equals("3")) {
                                btn_one.setClickable(false);
                                btn_two.setClickable(false);
                                btn_three.setClickable(false);
                            }
                            else {
                                btn_one.setClickable(true);
                                btn_two.setClickable(true);
                                btn_three.setClickable(true);
                                btn_one.setText(getResources().getString(R.string.showvideo));
                                btn_two.setText(getResources().getString(R.string.showvideo));
                                btn_three.setText(getResources().getString(R.string.showvideo));
                            }


                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpecialofferActivity.this);
                            alertDialog.setMessage(response.body().getMessage());
                            if (!isFinishing()) {
                                alertDialog.show();
                            }
                        }
                    } else if (!isFinishing()) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpecialofferActivity.this);
                        alertDialog.setMessage("Something went wrong");
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<Spinner> call, Throwable t) {
                    Log.d("error", "" + t.getMessage());
                    if (!isFinishing()) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpecialofferActivity.this);
                        alertDialog.setMessage("Something went wrong");
                        alertDialog.show();
                    }
                }
            });
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SpecialofferActivity.this);
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in initview before the activity is torn down.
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
        // The points menu item's action view is a LinearLayout holding the balance and user-id
        // views. They are stored in MainActivity's static fields so that those fields point at
        // this screen's views, and the balance text comes from the stored preference.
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
