/*
 * Shows a banner ad and, once the user comes back from that ad, reports the most recently modified
 * installed package to the server so the user can be credited for an install. The report only
 * happens when the saved total and today click counts differ; when they match, a limit dialog is
 * shown and no ad listener is attached. On success the server's balance and click counts are saved
 * and the options menu is rebuilt, so its balance label updates. latestpackageName is shared
 * state: getlastappinstalled sets it just before GetInstallapp reads it into the request.
 */
package spin.news.cash.latest2018;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.models.InstallApp;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class OfferwallActivity extends AppCompatActivity {

    LinearLayout linearLayout, linearLayout1;
    public AdView mAdView, mAdView1;
    /**
     * Set by getlastappinstalled and read by passParameterInstallApp; it stays null when no
     * package file reports a modification time above zero.
     */
    String latestpackageName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offerwall);
        initview();

    }

    public void initview() {
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Both default to the empty string, so before any login has stored them they compare equal
        // and the limit dialog is shown.
        String Total = PreferenceHelper.getString("total_click", "");
        String Today = PreferenceHelper.getString("today_click", "");
        if (Total.equals(Today)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(OfferwallActivity.this);
            builder.setMessage("Today's tasks over for this option");
            builder.show();

        } else {
            // Only onAdClosed acts; the other callbacks are empty overrides.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    getlastappinstalled();
                }
            });
        }
    }

    /**
     * Uses each APK file's last-modified time as its install time and keeps the largest. The
     * strict comparison keeps the first of equal times: for times 100, 300, 300 the first 300
     * wins. A file whose time reads as 0 never beats the starting value of 0.
     */
    public void getlastappinstalled() {
        final PackageManager pm = getApplicationContext().getPackageManager();
        java.util.List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        long latestpackageInstalledTime = 0;
        latestpackageName = null;

        for (ApplicationInfo packageInfo : packages) {
            String appSourcePathname = packageInfo.sourceDir;
            long appInstallTime = new File(appSourcePathname).lastModified();
            if (appInstallTime > latestpackageInstalledTime) {
                latestpackageInstalledTime = appInstallTime;
                latestpackageName = packageInfo.packageName;
            }
        }
        GetInstallapp();

    }

    /**
     * user_id and click_status come from values saved at login, and wifi_status is always sent as
     * "0".
     */
    private Map<String, String> passParameterInstallApp() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", PreferenceHelper.getString("userid", ""));
        params.put("click_status", PreferenceHelper.getString("click_status", ""));
        params.put("package_name", latestpackageName);
        params.put("wifi_status", "0");
        Log.e("Map", params.toString());
        return params;
    }

    private void GetInstallapp() {
        // When offline it shows a dialog and sends nothing; the response callbacks run later and
        // may arrive after the screen has started finishing.
        if (MainActivity.isInternetAvailable(OfferwallActivity.this)) {
            ApiHandler.getApiService("https://spinapp.example/m1/spinnerRoll/api/v1/").GetInstallad(passParameterInstallApp()).enqueue(new Callback<InstallApp>() {
                @Override
                public void onResponse(Call<InstallApp> call, Response<InstallApp> response) {
                    Log.e("Response :", "" + response.message());
                    // Only HTTP 200 replies are read; other codes get the generic message.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            PreferenceHelper.putString("balance", response.body().getBalance().toString());
                            PreferenceHelper.putString("today_click", response.body().getTodayClick().toString());
                            PreferenceHelper.putString("total_click", response.body().getTotalClick().toString());
                            // Forces onPrepareOptionsMenu to run again so the menu shows the
                            // balance just saved.
                            invalidateOptionsMenu();

                            AlertDialog.Builder builder = new AlertDialog.Builder(OfferwallActivity.this);
                            builder.setMessage(response.body().getMessage().toString());
                            // The reply can arrive after Back has finished the activity, so the
                            // dialog is shown only while it is not finishing.
                            if (!isFinishing()) {
                                builder.show();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(OfferwallActivity.this);
                            builder.setMessage(response.body().getMessage());
                            if (!isFinishing()) {
                                builder.show();
                            }

                        }
                    } else if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(OfferwallActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<InstallApp> call, Throwable t) {
                    Log.d("error", "" + t.getMessage());
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(OfferwallActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }
            });
        } else {
            // This branch runs at once on the UI thread, so it skips the finishing check.
            AlertDialog.Builder builder = new AlertDialog.Builder(OfferwallActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to SpecialofferActivity and finishes this screen.
        Intent intent = new Intent(OfferwallActivity.this, SpecialofferActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass teardown.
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
        // Points MainActivity's static Balance and referal views at this menu's views, so they now
        // belong to this screen, and fills Balance from the saved value on every menu rebuild.
        MenuItem pointsItem = menu.findItem(R.id.points);
        LinearLayout actionView = (LinearLayout) pointsItem.getActionView();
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
