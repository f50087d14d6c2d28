/*
 * Hosts the home screen: a side drawer with three entries, a fragment container that starts on
 * Fragment_Menu, an interstitial ad and a toolbar balance readout. Other classes use its static
 * members. Fragments swap screens through fragmentManager and fragment, and screens call
 * isInternetAvailable before a request. A drawer click either leaves for SpecialofferActivity or
 * replaces the container's fragment. onPrepareOptionsMenu re-reads the stored "balance" each time
 * the menu is prepared.
 */
package spin.news.cash.latest2018;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import spin.news.cash.latest2018.adapters.CustomAdapter_Local_Categories;
import spin.news.cash.latest2018.fragments.Fragment_Help;
import spin.news.cash.latest2018.fragments.Fragment_Menu;
import spin.news.cash.latest2018.fragments.Fragment_SupportHistory;
import spin.news.cash.latest2018.itemclicklistener.Categories_Domain_ViewClickListener;
import spin.news.cash.latest2018.models.ItemObject;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class MainActivity extends AppCompatActivity implements Categories_Domain_ViewClickListener {

    /**
     * In this file these are assigned only in onPrepareOptionsMenu, so they stay null until the
     * options menu is first prepared.
     */
    public static AutofitTextView Balance, referal;
    /**
     * After each close the listener starts loading another ad into this same instance.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Static so BannerFragment.open can replace the container's fragment; it is reassigned on
     * every switch, as here in onCreate.
     */
    public static FragmentManager fragmentManager;
    public static Fragment fragment;
    DrawerLayout drawer;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Setting the listener after the first loadAd still works, because it handles only
        // onAdClosed, which cannot fire before an ad has been shown.
        mInterstitialAd = new InterstitialAd(MainActivity.this);
        mInterstitialAd.setAdUnitId(PreferenceHelper.getString("full1", ""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        drawer = findViewById(R.id.drawer_layout);
        listView = findViewById(R.id.left_drawer);
        // The order of these items fixes the positions handled in
        // Categories_Domain_ViewListClicked: 0 is special offer, 1 is help and 2 is support
        // history.
        List<ItemObject> items = new ArrayList<>();
        items.add(new ItemObject("Special Offer"));
        items.add(new ItemObject("Help"));
        items.add(new ItemObject("Support History"));
        listView.setAdapter(new CustomAdapter_Local_Categories(this, items, this));
        fragmentManager = getSupportFragmentManager();
        fragment = new Fragment_Menu();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * True only when an active network exists and is both available and connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return ((connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected()));
    }

    @Override
    public void Categories_Domain_ViewListClicked(View v, int position) {
        // The drawer closes for every position, including any outside 0 to 2, which the switch
        // ignores.
        drawer.closeDrawer(GravityCompat.START);
        switch (position) {
            case 0:
                startActivity(new Intent(MainActivity.this, SpecialofferActivity.class));
                // Unlike the other two entries, this one ends the host activity after starting
                // SpecialofferActivity.
                finish();
                break;
            case 1:
                fragmentManager = getSupportFragmentManager();
                fragment = new Fragment_Help();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                break;
            case 2:
                fragmentManager = getSupportFragmentManager();
                fragment = new Fragment_SupportHistory();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; default back handling runs only when the drawer is
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs each time the menu is about to be shown, so the balance text is read again from
     * preferences at that point.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem pointsItem = menu.findItem(R.id.points);
        LinearLayout actionView = (LinearLayout) pointsItem.getActionView();
        Balance = actionView.findViewById(R.id.balance);
        referal = actionView.findViewById(R.id.userid);
        Balance.setText("Balance : " + PreferenceHelper.getString("balance", ""));
        // Returning true keeps the menu displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
