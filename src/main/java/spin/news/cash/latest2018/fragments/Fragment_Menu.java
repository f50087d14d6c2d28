/*
 * Runs the main menu screen, with six image buttons, a banner ad, a rewarded video and a
 * two-column grid of redeemable vouchers. Creating the view starts a login built from stored
 * preferences. A successful login writes many server values into PreferenceHelper, shows the
 * balance, and then requests the voucher list, which needs the "userid" the login has just stored.
 * Watching the rewarded video to its end sends the daily check-in, and tapping a voucher opens a
 * redeem dialog. That dialog leaves its input in instance fields, which the redeem request then
 * reads. Check-in, redeem and login each store the server balance and show it in
 * MainActivity.Balance.
 */
package spin.news.cash.latest2018.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.MainActivity;
import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.adapters.VoucherListRecyclerViewAdapter;
import spin.news.cash.latest2018.itemclicklistener.RedeemitemViewClickListener;
import spin.news.cash.latest2018.models.Dailycheckin;
import spin.news.cash.latest2018.models.Example;
import spin.news.cash.latest2018.models.ExampleRedeemRequest;
import spin.news.cash.latest2018.models.ExampleVoucherList;
import spin.news.cash.latest2018.models.Voucherlist;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

/**
 * The fragment is its own button listener, voucher-item listener and rewarded-video listener, so
 * every callback in the file runs on this one instance and shares its fields.
 */
public class Fragment_Menu extends Fragment implements View.OnClickListener, RedeemitemViewClickListener, RewardedVideoAdListener {

    /**
     * All six image buttons are routed to onClick, which tells them apart by view id.
     */
    ImageView dailycheckin, spinnerroll, workingtable, invitation, history, supriseoffer;
    /**
     * Holds the filtered vouchers. The same list instance is cleared and refilled on each
     * successful voucher response, then handed to a fresh adapter.
     */
    List<Voucherlist> contentList = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    VoucherListRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Rewarded-video unit id, read once in onCreateView before the asynchronous Login in the same
     * call can store a new "video1" value. A value written by a login therefore takes effect only
     * the next time the view is created.
     */
    String Videoid = "";
    /**
     * Mobilenumber, Emailid, Redeemid and RedeemName are filled by the redeem dialog and read back
     * by passParameterSendRedeemRequest. They must be assigned before SendRedeemRequest is called.
     */
    String Mobilenumber = "";
    String Emailid = "";
    String Redeemid = "";
    String RedeemName = "";
    /**
     * Progress dialog for the login request; it is created in Login and dismissed in both of its
     * callbacks.
     */
    ProgressDialog pd = null;
    LinearLayout linearLayout;
    AdView mAdView;
    /**
     * Rewarded-video object taken from MobileAds; its events arrive through the
     * RewardedVideoAdListener methods at the end of the file.
     */
    public RewardedVideoAd mRewardedVideoAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        dailycheckin = view.findViewById(R.id.dailycheckin);
        spinnerroll = view.findViewById(R.id.spinnerroll);
        workingtable = view.findViewById(R.id.workingtable);
        invitation = view.findViewById(R.id.invitation);
        history = view.findViewById(R.id.history);
        supriseoffer = view.findViewById(R.id.supriseoffer);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Span count 2 lays the voucher cards out two per row.
        recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        dailycheckin.setOnClickListener(this);
        spinnerroll.setOnClickListener(this);
        workingtable.setOnClickListener(this);
        invitation.setOnClickListener(this);
        history.setOnClickListener(this);
        supriseoffer.setOnClickListener(this);

        // Banner ad

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        // Reads the "banner1" unit id before Login runs. The banner therefore uses whatever an
        // earlier login stored, not the id this screen's login returns.
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        mAdView.loadAd(adRequest);
        linearLayout = view.findViewById(R.id.adView);
        // The banner is built in code and added into the layout's adView container rather than
        // being declared in XML.
        linearLayout.addView(mAdView);

        //reward video

        Videoid = PreferenceHelper.getString("video1", "");

        // Setting this fragment as listener routes completion and close events to
        // onRewardedVideoCompleted and onRewardedVideoAdClosed, which drive the daily check-in.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // Starts the chain: progress dialog, login request and, on success, GetVoucherList.
        Login();

        //Loading video
        loadRewardedVideoAd();
        return view;
    }

    /**
     * Called at view creation and again after every close, so a fresh video is loading before the
     * next check-in tap.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(Videoid, new AdRequest.Builder().build());
    }

    /**
     * Builds a plain-text ACTION_SEND intent: the stored "share_msg" text, a newline, then a store
     * listing line ending in this app's package name. FLAG_ACTIVITY_NEW_TASK lets a context that
     * is not an activity start it.
     */
    public static void shareApp(Context context) {
        String appPackageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, PreferenceHelper.getString("share_msg", "") + "\n" + "Check this Spinner Roll App at: https://play.google.com/store/apps/details?id=" + appPackageName);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    //get vocherlist from api

    private Map<String, String> passParameter() {
        // The voucher list is keyed only by the "userid" preference, which a successful login
        // writes.
        Map<String, String> parem = new HashMap<>();
        parem.put("user_id", PreferenceHelper.getString("userid", ""));
        return parem;
    }


    /**
     * Reached only from the login success path. It checks connectivity, then sends the request
     * asynchronously and fills the grid from the answer.
     */
    private void GetVoucherList() {
        if (MainActivity.isInternetAvailable(getActivity())) {
            ApiHandler.getApiService("https://app-backend.example/m1/spinnerRoll/api/v1/")
                    .GetVoucherlist(passParameter())
                    .enqueue(new Callback<ExampleVoucherList>() {
                        @Override
                        public void onResponse(Call<ExampleVoucherList> call, Response<ExampleVoucherList> response) {
                            Log.e("Response :", "" + response.message());
                            // Only HTTP 200 is handled; any other code leaves the current list and
                            // adapter untouched, with no message.
                            if (response.code() == 200) {
                                // Clearing before refilling keeps repeated responses from stacking
                                // duplicate vouchers in the shared list.
                                if (contentList.size() > 0) {
                                    contentList.clear();
                                }

                                // keep only the Paypal and Paytm vouchers
                                for (int i = 0; i < response.body().getContent().size(); i++) {
                                    // Keeps an item only when its name exactly equals one of the
                                    // two literals (case-sensitive). For server items X (other
                                    // name), A and B (matching), the list becomes [A, B].
                                    if (response.body().getContent().get(i).getName().equals("Paypal") || response.body().getContent().get(i).getName().equals("Paytm")) {

                                        contentList.add(response.body().getContent().get(i));
                                    }
                                }

                                // Reverses the kept items, so [A, B] from the example shows as [B,
                                // A].
                                Collections.reverse(contentList);
                                // Each response builds a new adapter over the refilled list and
                                // sets it on the RecyclerView, replacing any earlier adapter.
                                recyclerViewAdapter = new VoucherListRecyclerViewAdapter(contentList, Fragment_Menu.this, Fragment_Menu.this);
                                recyclerView.setAdapter(recyclerViewAdapter);
                                // Scrolls back to the first item, so the top of the reversed list
                                // is in view after a refresh.
                                recyclerView.getLayoutManager().scrollToPosition(0);
                            }
                        }

                        @Override
                        public void onFailure(Call<ExampleVoucherList> call, Throwable t) {
                            Log.d("voucherlisterroe", "" + t.getMessage());
                            // Shows the retry dialog through showFailure, which does nothing once
                            // the fragment has no activity.
                            showFailure();
                        }
                    });


        } else {
            // When offline no request is sent; the user only sees the connectivity dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    //GetDaily Checkin api

    private Map<String, String> passParameterDailycheckin() {
        // Same single-key payload as passParameter: the stored user id.
        Map<String, String> parem = new HashMap<>();
        parem.put("user_id", PreferenceHelper.getString("userid", ""));
        return parem;
    }


    /**
     * Called only from onRewardedVideoCompleted, so a check-in request goes out only after the
     * video has played to its end.
     */
    private void GetDailyCheckin() {
        if (MainActivity.isInternetAvailable(getActivity())) {
            ApiHandler.getApiService("https://app-backend.example/m1/spinnerRoll/api/v1/")
                    .GetDailycheckin(passParameterDailycheckin())
                    .enqueue(new Callback<Dailycheckin>() {
                        @Override
                        public void onResponse(Call<Dailycheckin> call, Response<Dailycheckin> response) {
                            Log.e("Response :", "" + response.message());
                            // The menu may have been left before the answer came; it then has no
                            // activity to show the answer in.
                            if (getActivity() == null) {
                                return;
                            }
                            // Responses other than HTTP 200 are dropped without any message.
                            if (response.code() == 200) {
                                // Both status branches show the server's message. Only the
                                // "success" branch also changes the stored balance.
                                if (response.body().getStatus().equals("success")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(response.body().getMessage());
                                    builder.show();
                                    // The balance is stored as text and read back from preferences
                                    // for the label, so the label and the preference always hold
                                    // the same string.
                                    PreferenceHelper.putString("balance", response.body().getBalance().toString());
                                    MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("balance", ""));
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(response.body().getMessage());
                                    builder.show();
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<Dailycheckin> call, Throwable t) {
                            Log.d("voucherlisterroe", "" + t.getMessage());
                            showFailure();
                        }
                    });


        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in onCreateView when the fragment is destroyed.
        mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Onclick

    @Override
    public void onClick(View view) {
        // The four navigation cases share one pattern. If the interstitial is loaded, it is shown
        // and navigation waits for its close; otherwise the fragment swaps at once.
        switch (view.getId()) {
            case R.id.dailycheckin:
                Dailycheckinmsg();
                break;
            case R.id.history:
                // The interstitial and the fragment manager are static fields on MainActivity, so
                // this screen drives the activity's shared ad and container.
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                    MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Requests the next interstitial as soon as one closes, so a later tap
                            // can find one ready.
                            MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            // Both MainActivity.fragmentManager and MainActivity.fragment are
                            // updated before the container is replaced. Other code reading those
                            // statics then sees the new screen.
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_History();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();

                        }
                    });
                } else {
                    MainActivity.fragmentManager = getFragmentManager();
                    MainActivity.fragment = new Fragment_History();
                    MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                }
                break;
            case R.id.invitation:
                // Same ad-then-navigate pattern as the history case, ending at
                // Fragment_Invitation.
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                    MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_Invitation();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                        }
                    });
                } else {
                    MainActivity.fragmentManager = getFragmentManager();
                    MainActivity.fragment = new Fragment_Invitation();
                    MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                }
                break;
            case R.id.spinnerroll:

                // Same pattern, opening Fragment_Comment.
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                    MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_Comment();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                        }
                    });
                } else {
                    MainActivity.fragmentManager = getFragmentManager();
                    MainActivity.fragment = new Fragment_Comment();
                    MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                }
                break;
            case R.id.workingtable:

                // Same pattern, opening Fragment_WorkingTable.
                if (MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                    MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            MainActivity.fragmentManager = getFragmentManager();
                            MainActivity.fragment = new Fragment_WorkingTable();
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                        }
                    });
                } else {
                    MainActivity.fragmentManager = getFragmentManager();
                    MainActivity.fragment = new Fragment_WorkingTable();
                    MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                }
                break;
            case R.id.supriseoffer:

                // This button has no destination; it only shows a "Coming Soon" dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Coming Soon");
                builder.show();
                break;

        }
    }


    /**
     * Returns false for null or empty input, because TextUtils.isEmpty covers both. Otherwise the
     * whole text must match Patterns.EMAIL_ADDRESS, so text with no "@" fails.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    // Redeem dialog
    @Override
    public void ImageViewListClicked(final String voucherName, String voucherId) {
        // Stores the tapped voucher's id for the request that the Redeem button may send later.
        Redeemid = voucherId;
        View dialogview = getActivity().getLayoutInflater().inflate(R.layout.redeemdialog, null);
        final EditText mobilenumber = dialogview.findViewById(R.id.mobilenumber);
        final EditText emailid = dialogview.findViewById(R.id.emailid);

        // prefill mobile number
        if (PreferenceHelper.contains("paytm_no")) {
            mobilenumber.setText(PreferenceHelper.getString("paytm_no", ""));
            // setFreezesText keeps the field's text when the view's state is saved and restored.
            mobilenumber.setFreezesText(true);
            mobilenumber.setFocusable(false);
        } else {
            mobilenumber.setText(PreferenceHelper.getString("mobile_no", ""));
        }
        // prefill email id
        if (PreferenceHelper.contains("paypal_id")) {
            emailid.setText(PreferenceHelper.getString("paypal_id", ""));
            emailid.setFreezesText(true);
            emailid.setFocusable(false);
        } else {
            emailid.setText(PreferenceHelper.getString("paypal_id", ""));
        }

        final TextView redeemid = dialogview.findViewById(R.id.redeemid);
        redeemid.setText(voucherName);
        // Only one input is shown: the email field for the first literal name, and the mobile
        // field for every other voucher.
        if (voucherName.equals("Paypal")) {
            mobilenumber.setVisibility(View.GONE);
        } else {
            emailid.setVisibility(View.GONE);
        }
        AlertDialog.Builder dialoginner = new AlertDialog.Builder(getActivity());
        dialoginner.setView(dialogview);
        // The dialog is not cancelable, so back or an outside tap won't close it; only its two
        // buttons do.
        dialoginner.setCancelable(false);
        dialoginner.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        dialoginner.setPositiveButton("Redeem", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The values are read when Redeem is tapped and copied into fragment fields.
                // passParameterSendRedeemRequest builds its payload from those fields, not from
                // the views.
                Mobilenumber = mobilenumber.getText().toString().trim();
                Emailid = emailid.getText().toString().trim();
                RedeemName = redeemid.getText().toString().trim();
                if (voucherName.equals("Paypal")) {
                    if (!isValidEmail(Emailid)) {
                        Toast.makeText(getActivity(), "Enter Valid Data", Toast.LENGTH_SHORT).show();
                    } else {
                        // Saving the email makes the next redeem dialog prefill and lock it.
                        PreferenceHelper.putString("paypal_id", Emailid);
                        SendRedeemRequest();
                        dialog.cancel();
                    }
                } else {
                    // Accepts any trimmed text of 1 to 10 characters; for example, 10 characters
                    // pass and 11 show the toast. A passing number is saved, which locks the field
                    // next time.
                    if (Mobilenumber.length() > 0 && Mobilenumber.length() <= 10) {
                        PreferenceHelper.putString("paytm_no", Mobilenumber);
                        SendRedeemRequest();

                        dialog.cancel();

                    } else {
                        Toast.makeText(getActivity(), "Enter Valid Data", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        AlertDialog alertdialog = dialoginner.create();
        alertdialog.show();
    }

    //Sendredeemrequest Parameter

    private Map<String, String> passParameterSendRedeemRequest() {
        // Sends mobile and email together whatever the voucher type. The hidden field still
        // carries the value it was prefilled with.
        Map<String, String> parem = new HashMap<>();
        parem.put("user_id", PreferenceHelper.getString("userid", ""));
        parem.put("reedem_id", Redeemid);
        parem.put("name", RedeemName);
        parem.put("mobile_no", Mobilenumber);
        parem.put("email", Emailid);
        return parem;
    }

    // SendRedeemRequest Api

    private void SendRedeemRequest() {
        // Same shape as GetDailyCheckin: a connectivity check, an asynchronous request, then a
        // dialog with the server's message.
        if (MainActivity.isInternetAvailable(getActivity())) {
            ApiHandler.getApiService("https://app-backend.example/m1/spinnerRoll/api/v1/")
                    .SendRedeemRequest(passParameterSendRedeemRequest())
                    .enqueue(new Callback<ExampleRedeemRequest>() {
                        @Override
                        public void onResponse(Call<ExampleRedeemRequest> call, Response<ExampleRedeemRequest> response) {
                            Log.e("Response :", "" + response.message());
                            // The menu may have been left before the answer came; it then has no
                            // activity to show the answer in.
                            if (getActivity() == null) {
                                return;
                            }
                            // Responses other than HTTP 200 are ignored without any message.
                            if (response.code() == 200) {
                                // A "success" status also stores the new balance the server
                                // returns and refreshes the shared balance label.
                                if (response.body().getStatus().equals("success")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(response.body().getMessage());
                                    builder.show();
                                    PreferenceHelper.putString("balance", response.body().getBalance().toString());
                                    MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("balance", ""));
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(response.body().getMessage());
                                    builder.show();
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<ExampleRedeemRequest> call, Throwable t) {
                            Log.d("voucherlisterroe", "" + t.getMessage());
                            showFailure();
                        }
                    });


        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }


    // A failed call is shown while the menu is open; once it is left there is no activity to show
    // it in.
    private void showFailure() {
        // The null check lets late failure callbacks arrive after the menu is gone without
        // building a dialog on a missing activity.
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Please try after sometime");
            builder.show();
        }
    }

    // Rewarded video callbacks
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads a new video after any close, whether or not it was watched to the end.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {
        // The only place that triggers the daily check-in request.
        GetDailyCheckin();

    }

    /**
     * Warns that the full video must be watched. Continue shows the rewarded video if one is
     * loaded, or a retry message if not.
     */
    public void Dailycheckinmsg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Your permission required!");
        builder.setMessage("You have to watch full video to get Daily Check in points");
        builder.setCancelable(false);
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The prompt is cancelled before the video or the retry dialog appears, so the two
                // are never on screen together.
                dialog.cancel();
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Please try after sometime");
                    builder.show();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    /**
     * Every login value except the fixed version code comes from preferences. A successful login
     * overwrites several of them, such as "mobile_no" and "imei_no", so the next login sends the
     * server's values.
     */
    private Map<String, String> passParameterLogin() {
        Map<String, String> parem = new HashMap<>();
        parem.put("mobile_no", PreferenceHelper.getString("mobile_no", ""));
        parem.put("version_code", "2");
        parem.put("gcm_id", PreferenceHelper.getString("token", ""));
        parem.put("imei_no", PreferenceHelper.getString("imei_no", ""));
        parem.put("password", PreferenceHelper.getString("password", ""));
        return parem;
    }

    // Api For Login

    private void Login() {
        if (MainActivity.isInternetAvailable(getActivity())) {
            // Not cancelable, so the screen stays behind the spinner until onResponse or onFailure
            // dismisses it.
            pd = new ProgressDialog(getActivity());
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            ApiHandler.getApiService1("https://app-backend.example/m1/spinnerRoll/api/v1/")
                    .Login(passParameterLogin())
                    .enqueue(new Callback<Example>() {
                        @Override
                        public void onResponse(Call<Example> call, Response<Example> response) {
                            // Dismissed first in both callbacks, so the spinner closes whatever
                            // the outcome.
                            pd.dismiss();
                            Log.e("Response :", "" + response.message());
                            if (response.code() == 200) {
                                Log.e("response", "" + response.body());

                                // Only a 200 response with status "success" stores the session; a
                                // 200 with any other status shows a generic error dialog.
                                if (response.body().getStatus().equals("success")) {

                                    // Marks the user as logged in and then copies each server
                                    // field into a preference. Numeric-looking fields are turned
                                    // into strings with toString.
                                    PreferenceHelper.putBoolean("Login", true);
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
                                    // "userid" feeds the voucher list, daily check-in and redeem
                                    // payloads, so it must be written before GetVoucherList is
                                    // called below.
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
                                    // Banner ad
                                    PreferenceHelper.putString("banner1", response.body().getBanner().getAdsBanner());
                                    PreferenceHelper.putString("full1", response.body().getBanner().getAdsFullscreen());
                                    PreferenceHelper.putString("video1", response.body().getBanner().getAdsVideoBanner());
                                    // Shows the stored balance as soon as the login values are
                                    // saved.
                                    MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("balance", ""));
                                    // The voucher list is requested only here, once the user id
                                    // exists.
                                    GetVoucherList();
                                } else {
                                    // A non-success login status shows only a generic "error"
                                    // text, not a message from the server.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage("error");
                                    builder.show();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<Example> call, Throwable t) {
                            // Also dismisses the spinner on a network failure before showing the
                            // retry dialog.
                            pd.dismiss();
                            Log.e("error", "" + t.getMessage());
                            showFailure();
                        }
                    });

        } else {
            // When offline no login is sent, so the voucher list never loads on this visit.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }


}
