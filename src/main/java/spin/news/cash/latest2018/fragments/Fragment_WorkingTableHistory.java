/*
 * Reconciles the local install records with the device, then shows the user's install history from
 * the server and lets them claim points for the installed apps. On creation each saved record is
 * dropped if its package is gone, or has its day count advanced when 24 hours have passed since
 * its stamp. getPackageData then copies the records into four index-aligned lists and builds JSON
 * arrays from them. The get-points button sends those arrays through DailySync only when the lists
 * are non-empty, and on success stores the returned balance. The history list arrives
 * asynchronously, while the local snapshot is taken at once in onCreateView, before the server
 * answers.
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

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.MainActivity;
import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.adapters.DailyReportAdapter;
import spin.news.cash.latest2018.models.DailyReportContent;
import spin.news.cash.latest2018.models.DailyReportExample;
import spin.news.cash.latest2018.models.DailySyncPackgeName;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.InstalledAppDatabase;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class Fragment_WorkingTableHistory extends Fragment implements View.OnClickListener {


    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    DailyReportAdapter recyclerViewAdapter;
    List<DailyReportContent> contentList = new ArrayList<>();
    Button getpoint, woringTable;
    LinearLayout linearLayout;
    AdView mAdView;
    /**
     * Four parallel lists where index i of each belongs to the same saved record; rebuilt by
     * getPackageData.
     */
    List<String> PackageInstalled = new ArrayList<>();
    List<String> Appsid = new ArrayList<>();
    List<String> Days = new ArrayList<>();
    List<String> isinstalled = new ArrayList<>();
    /**
     * JSON forms of the four lists; null until getPackageData finds at least one record, which is
     * why the get-points button checks the lists first.
     */
    JSONArray jPackageInstalled, jAppsid, jDays, jisinstalled;
     /**
      * Shared by the history fetch and DailySync; each call makes its own dialog and stores it
      * here.
      */
     ProgressDialog pd = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.dayilyreport, container, false);
        // Runs before the snapshot below, so records removed or advanced here are what
        // getPackageData sends.
        List<InstalledAppDatabase> savedInstalls = InstalledAppDatabase.listAll(InstalledAppDatabase.class);
        for (InstalledAppDatabase data : savedInstalls) {
            // A record whose package is no longer on the device is deleted and so is no longer
            // reported.
            if (!appInstalledOrNot(data.getPackagename())) {
                data.delete();
            } else if (savedInstalls.size() > 0) {
                // Same 24-hour rule as the list screen: the count rises by one and the stamp moves
                // to now, so it cannot rise twice within a day.
                if (checkDate(data.getInstalled_Date())) {
                    data.setDays(data.getDays() + 1);
                    data.setInstalled_Date(Calendar.getInstance().getTimeInMillis());
                    data.save();
                }
            }
        }

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        // The banner's unit id is read from preferences under "banner1".
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        mAdView.loadAd(adRequest);

        linearLayout = view.findViewById(R.id.adView);
        linearLayout.addView(mAdView);


        recyclerView = view.findViewById(R.id.recycler_view);
        // A span count of 1 makes the grid a single-column list.
        recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        getpoint = view.findViewById(R.id.getpoint);
        woringTable = view.findViewById(R.id.woringTable);
        getpoint.setOnClickListener(this);
        woringTable.setOnClickListener(this);

        // Only starts the request; getPackageData below runs straight away, without waiting for
        // the answer.
        GetInstallHistory();

        getPackageData();


        return view;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package, which is caught to return
     * false. Needs an attached activity.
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
     * The history request is keyed only on the stored user id.
     */
    private Map<String, String> passParameterInstallHistory() {
        Map<String, String> parms = new HashMap<>();
        parms.put("user_id", PreferenceHelper.getString("userid", ""));
        Log.e("Map", parms.toString());
        return parms;
    }

    /**
     * Shows a blocking spinner while fetching the user's install history, then shows it reversed
     * in the list.
     */
    private void GetInstallHistory() {
        if (MainActivity.isInternetAvailable(getActivity())) {
            pd = new ProgressDialog(getActivity());
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/").GetInstallHistory(passParameterInstallHistory())
                    .enqueue(new Callback<DailyReportExample>() {
                        @Override
                        public void onResponse(Call<DailyReportExample> call, Response<DailyReportExample> response) {
                            Log.e("Response :", "" + response.message());
                            // Dismissed before the answer is read, so the spinner closes on every
                            // answered request.
                            pd.dismiss();
                            if (response.code() == 200) {


                                if (response.body().getStatus().equals("success")) {
                                    // The field is replaced by the server's list, which is then
                                    // reversed in place before reaching the adapter.
                                    contentList = response.body().getContent();
                                    Collections.reverse(contentList);
                                    recyclerViewAdapter = new DailyReportAdapter(contentList, Fragment_WorkingTableHistory.this);
                                    recyclerView.setAdapter(recyclerViewAdapter);

                                } else {
                                    // A non-success status shows the server's message and leaves
                                    // the list empty.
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

                        @Override
                        public void onFailure(Call<DailyReportExample> call, Throwable t) {
                            pd.dismiss();
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setMessage("Something went wrong");
                            alertDialog.show();
                        }
                    });
        } else {
            // Without a connection no history is requested; the local snapshot is still taken
            // afterwards.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }
    }

    /**
     * Rebuilds the four lists from all saved records, then their JSON arrays. With no records it
     * changes nothing, so the lists stay empty and the arrays stay null.
     */
    public void getPackageData() {
        List<InstalledAppDatabase> localInstalls = InstalledAppDatabase.listAll(InstalledAppDatabase.class);
        if (localInstalls.size() > 0) {
            // Cleared first so a second call does not append the same records twice and break the
            // index alignment.
            if (PackageInstalled.size() > 0) {
                PackageInstalled.clear();
            }

            if (Appsid.size() > 0) {
                Appsid.clear();
            }

            if (Days.size() > 0) {
                Days.clear();
            }

            if (isinstalled.size() > 0) {
                isinstalled.clear();
            }


            // One entry per record into each list, in the same order, keeping index i aligned
            // across all four.
            for (InstalledAppDatabase installedAppDatabase : localInstalls) {
                PackageInstalled.add(installedAppDatabase.getPackagename());
                Appsid.add(String.valueOf(installedAppDatabase.getAppid()));
                // Numbers are stored as text, so the arrays hold strings; example: days 3 and 1
                // give ["3","1"].
                Days.add(String.valueOf(installedAppDatabase.getDays()));
                isinstalled.add(installedAppDatabase.isIsinstalled());
            }

            // Example: records for "a.b" and "c.d" give the text ["a.b","c.d"].
            jPackageInstalled = new JSONArray(PackageInstalled);
            Log.e("jPackageInstalled", jPackageInstalled.toString());
            jAppsid = new JSONArray(Appsid);
            Log.e("jAppsid", jAppsid.toString());
            jDays = new JSONArray(Days);
            Log.e("jDays", jDays.toString());

            jisinstalled = new JSONArray(isinstalled);
            Log.e("jisinstalled", jisinstalled.toString());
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
     * Each value is the text of a JSON array, sent as a single form field; requires getPackageData
     * to have built the arrays, or toString() is called on null.
     */
    private Map<String, String> passParameterDailySync() {
        Map<String, String> parms = new HashMap<>();
        parms.put("user_id", PreferenceHelper.getString("userid", ""));
        parms.put("imei_no", PreferenceHelper.getString("imei_no", ""));
        parms.put("package_name", jPackageInstalled.toString());
        parms.put("app_ids", jAppsid.toString());
        parms.put("no_days", jDays.toString());
        parms.put("is_installed", jisinstalled.toString());
        Log.e("Map", parms.toString());
        return parms;
    }

    /**
     * Posts the local records to claim points; on success saves the new balance and shows it in
     * MainActivity's shared Balance view.
     */
    private void DailySync() {
        if (MainActivity.isInternetAvailable(getActivity())) {
            pd = new ProgressDialog(getActivity());
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.setMessage("Loading.........");
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
            pd.setIndeterminate(false);
            pd.show();
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/").DailySync(passParameterDailySync())
                    .enqueue(new Callback<DailySyncPackgeName>() {
                        @Override
                        public void onResponse(Call<DailySyncPackgeName> call, Response<DailySyncPackgeName> response) {
                            Log.e("Response :", "" + response.message());
                            // Dismissed first, so the non-cancelable spinner closes whatever the
                            // status.
                            pd.dismiss();
                            if (response.code() == 200) {


                                if (response.body().getStatus().equals("success")) {
                                    // The balance is kept as text in preferences and read back for
                                    // the label.
                                    PreferenceHelper.putString("balance", response.body().getBalance().toString());
                                    MainActivity.Balance.setText("Balance : " + PreferenceHelper.getString("balance", ""));
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                    alertDialog.setMessage(response.body().getMessage());
                                    alertDialog.show();
                                } else {
                                    // Unlike SendInstalledApps, both success and failure show the
                                    // server's own message.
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

                        @Override
                        public void onFailure(Call<DailySyncPackgeName> call, Throwable t) {
                            // Also dismissed on a failed request, releasing the spinner.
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
        // The root view must be focusable in touch mode and hold focus to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up of back is handled; returning true stops the activity from
                // handling it as well.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Back leads to Fragment_History, not to the screen this one was opened from.
     */
    public void onBackPressed() {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = new Fragment_History();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the fragment is torn down.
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
                // Non-empty lists mean getPackageData found records and built the JSON arrays that
                // DailySync sends.
                if (PackageInstalled.size() > 0 && Appsid.size() > 0 && Days.size() > 0 && isinstalled.size() > 0) {
                    DailySync();
                } else {
                    // Shown when no local record exists, for example after every recorded app was
                    // removed in onCreateView.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage("You don't have any app in your device");
                    alertDialog.show();
                }
                break;
            case R.id.woringTable:
                // Switches the container back to the list of offered apps.
                MainActivity.fragmentManager = getFragmentManager();
                MainActivity.fragment = new Fragment_WorkingTable();
                MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
                break;
        }
    }
}
