/*
 * Fetches the apps offered to the user and splits them by whether each is installed on the device.
 * Offered apps that are not installed fill a one-column list, in reverse server order. Installed
 * ones are recorded in the local InstalledAppDatabase, with their day count advanced at most once
 * per 24 hours, and joined into Packagesname. The get-points button sends Packagesname with the
 * user id, IMEI and mobile number, and stores the balance that comes back. Packagesname is set
 * only when the fetch answers, so a tap before that sends an empty package list. The history
 * button and the back key swap the container to other fragments.
 */
package spin.news.cash.latest2018.fragments;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.MainActivity;
import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.adapters.InstallAppsAdapter;
import spin.news.cash.latest2018.models.ISAppInstalled;
import spin.news.cash.latest2018.models.InstallApps;
import spin.news.cash.latest2018.models.InstallAppsExample;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.InstalledAppDatabase;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class Fragment_WorkingTable extends Fragment implements View.OnClickListener {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    InstallAppsAdapter recyclerViewAdapter;
    /**
     * Offered apps not found on the device; reversed after the fetch and handed to the adapter.
     */
    List<InstallApps> contentList = new ArrayList<>();
    Button getpoint, history;
    /**
     * Filled with the offered package names found installed during the list fetch. Packagesname is
     * their comma-joined form, which SendInstalledApps sends.
     */
    List<String> packages = new ArrayList<>();
    String Packagesname = "";
    AdView mAdView;
    LinearLayout linearLayout;
    /**
     * Created anew by each SendInstalledApps call and dismissed in both of its callbacks; cannot
     * be cancelled by the user.
     */
    ProgressDialog pd = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.workingtablemenu, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        // A span count of 1 lays the grid out as a single-column list.
        recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        getpoint = view.findViewById(R.id.getpoint);
        history = view.findViewById(R.id.history);
        getpoint.setOnClickListener(this);
        history.setOnClickListener(this);

        // Only starts the request; the list, the local records and Packagesname are filled later
        // in the callback, after this view is returned.
        GetInstallapps();

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit id comes from preferences under "banner1", so the banner depends on it
        // having been stored earlier.
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        mAdView.loadAd(adRequest);

        linearLayout = view.findViewById(R.id.adView);
        // The banner is built in code and placed in the adView container of the layout.
        linearLayout.addView(mAdView);

        return view;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package not on the device; catching it
     * turns that into false. Needs an attached activity to reach the PackageManager.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

        }

        return false;
    }

    /**
     * The list request is keyed only on the stored user id.
     */
    private Map<String, String> passParameterInstallapps() {
        Map<String, String> parms = new HashMap<>();
        parms.put("user_id", PreferenceHelper.getString("userid", ""));
        Log.e("Map", parms.toString());
        return parms;
    }

    private void GetInstallapps() {
        if (MainActivity.isInternetAvailable(getActivity())) {
            // enqueue is asynchronous; Retrofit on Android delivers the callbacks on the main
            // thread, so the views can be touched there.
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/").Installapps(passParameterInstallapps())
                    .enqueue(new Callback<InstallAppsExample>() {
                        @Override
                        public void onResponse(Call<InstallAppsExample> call, Response<InstallAppsExample> response) {
                            Log.e("Response :", "" + response.message());
                            // The screen may have been left before the answer came; it then has
                            // no activity to check the apps with or show a message in.
                            if (getActivity() == null) {
                                return;
                            }

                            // Only HTTP 200 is read as an answer; any other code shows a fixed
                            // message.
                            if (response.code() == 200) {


                                if (response.body().getStatus().equals("success")) {
                                    // Each offered app goes either to the local records and
                                    // packages, or to the shown list, never both.
                                    for (int i = 0; i < response.body().getContent().size(); i++) {

                                        if (appInstalledOrNot(response.body().getContent().get(i).getPackageName())) {
                                            InstallApps installApp = response.body().getContent().get(i);

                                            // An installed entry with a null or empty package name
                                            // is neither recorded nor sent, and is not shown
                                            // either, since the list branch is not taken.
                                            if (installApp.getPackageName() != null && !installApp.getPackageName().equalsIgnoreCase("")) {
                                                // Looks up the saved record for this package by its
                                                // Packagename column.
                                                List<InstalledAppDatabase> savedInstallApps = InstalledAppDatabase.find(InstalledAppDatabase.class, "Packagename = ?", installApp.getPackageName());
                                                // Added whether or not a record exists, so packages
                                                // holds every installed offered app seen in this
                                                // fetch.
                                                packages.add(installApp.getPackageName());
                                                if (savedInstallApps.size() > 0) {
                                                    InstalledAppDatabase saveData = savedInstallApps.get(0);
                                                    // Example: stamped Monday 10:00, a fetch on Tuesday
                                                    // 09:00 changes nothing, while one on Tuesday 10:01
                                                    // raises days from 2 to 3 and moves the stamp to
                                                    // Tuesday 10:01, so the next step needs another 24
                                                    // hours.
                                                    if (checkDate(saveData.getInstalled_Date())) {
                                                        saveData.setDays(saveData.getDays() + 1);
                                                        saveData.setInstalled_Date(Calendar.getInstance().getTimeInMillis());
                                                        saveData.save();
                                                    }
                                                } else {
                                                    // First sight of an installed offered app creates
                                                    // its record, stamped with the current time.
                                                    new InstalledAppDatabase(installApp.getAppReviewId(), installApp.getPackageName(), "1", Calendar.getInstance().getTimeInMillis(), 0).save();
                                                }
                                            }
                                            Log.e("Yes", "Application is already installed.");
                                        } else {
                                            contentList.add(response.body().getContent().get(i));
                                            Log.e("No", "Application is not currently installed.");
                                        }

                                    }
                                    // Reversed once all offered apps are sorted, so the list shows
                                    // them in the opposite order to the server.
                                    Collections.reverse(contentList);
                                    // The adapter is given this fragment along with the list.
                                    recyclerViewAdapter = new InstallAppsAdapter(contentList, Fragment_WorkingTable.this);
                                    recyclerView.setAdapter(recyclerViewAdapter);
                                    // Example: packages ["a.b", "c.d"] gives "a.b,c.d"; with none
                                    // installed it gives an empty string.
                                    Packagesname = TextUtils.join(",", packages);
                                    Log.e("Packages", Packagesname);

                                } else {
                                    // A non-success status shows the server's own message and
                                    // leaves the list empty.
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                    alertDialog.setMessage(response.body().getMessage());
                                    alertDialog.show();
                                }
                            } else {

                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                alertDialog.setMessage("Something went wrong");
                                alertDialog.show();
                            }
                        }

                        // A failed request shows no list, and a message while the screen is open.
                        @Override
                        public void onFailure(Call<InstallAppsExample> call, Throwable t) {
                            if (getActivity() != null) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                alertDialog.setMessage("Something went wrong");
                                alertDialog.show();
                            }
                        }
                    });
        } else {
            // Without a connection nothing is requested, so the list stays empty and Packagesname
            // stays empty.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }
    }

    // True once 24 hours have passed since the given time.
    private boolean checkDate(long installedDate) {
        Calendar previousDate = Calendar.getInstance();
        previousDate.setTimeInMillis(installedDate);
        previousDate.add(Calendar.HOUR, 24);

        Calendar nextDate = Calendar.getInstance();
        long millis = nextDate.getTimeInMillis();
        Log.e("currentDate", "" + millis);
        Log.e("lastDate", "" + previousDate.getTimeInMillis());

        return nextDate.after(previousDate);
    }

    /**
     * Sent to the server to claim points; package_name is whatever the last list fetch left in
     * Packagesname.
     */
    private Map<String, String> passParameterInstalledApps() {
        Map<String, String> parms = new HashMap<>();
        parms.put("user_id", PreferenceHelper.getString("userid", ""));
        parms.put("imei_no", PreferenceHelper.getString("imei_no", ""));
        parms.put("package_name", Packagesname);
        parms.put("mobile_no", PreferenceHelper.getString("mobile_no", ""));
        Log.e("Map", parms.toString());
        return parms;
    }


    /**
     * Shows a blocking spinner, posts the installed package list, and on success saves the new
     * balance and updates the balance text in MainActivity.
     */
    private void SendInstalledApps() {
        if (MainActivity.isInternetAvailable(getActivity())) {
            pd = new ProgressDialog(getActivity());
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            // Tints the dialog's window with a fixed light grey-green.
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/").SendInstalledApps(passParameterInstalledApps()).enqueue(new Callback<ISAppInstalled>() {
                @Override
                public void onResponse(Call<ISAppInstalled> call, Response<ISAppInstalled> response) {
                    Log.e("Response :", "" + response.message());
                    // Dismissed before the status is read, so the spinner closes on every answered
                    // request.
                    pd.dismiss();
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            // The balance is kept as text in preferences and read back to fill
                            // MainActivity's shared Balance view.
                            PreferenceHelper.putString("balance", response.body().getBalance().toString());
                            MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("balance", ""));
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setMessage("Your points will be updated soon");
                            alertDialog.show();
                        } else {
                            // Any status other than success shows this fixed text, not the
                            // server's message.
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setMessage("package_name is required.");
                            alertDialog.show();
                        }
                    } else {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setMessage("Something went wrong");
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ISAppInstalled> call, Throwable t) {
                    // Dismissed here too, so a failed request also releases the non-cancelable
                    // spinner.
                    pd.dismiss();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage("Something went wrong");
                    alertDialog.show();
                }
            });
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or it would not receive
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacts only to the key-up of back; returning true consumes it so the activity
                // does not also handle it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends the user to Fragment_Menu, storing the manager and fragment in MainActivity's static
     * fields.
     */
    public void onBackPressed() {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_Menu();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the fragment itself is torn down.
        mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getpoint:

                // Uses the Packagesname left by the last list fetch.
                SendInstalledApps();

                break;
            case R.id.history:
                // Switches the container to the install history screen.
                MainActivity.fragmentManager = getFragmentManager();
                MainActivity.fragment = new Fragment_WorkingTableHistory();
                MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                break;


        }
    }
}
