package spin.news.cash.latest2018.fragments;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import spin.news.cash.latest2018.MainActivity;
import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.utils.PreferenceHelper;

/**
 * What the history, invitation, review, help and support screens share: a banner in the layout's
 * adView, and a back key that opens the screen back() names in MainActivity's container.
 */
abstract class BannerFragment extends Fragment {

    abstract Fragment back();

    void addBanner(View view) {
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner1", ""));
        mAdView.loadAd(new AdRequest.Builder().build());
        ((LinearLayout) view.findViewById(R.id.adView)).addView(mAdView);
    }

    void open(Fragment next) {
        MainActivity.fragmentManager = getFragmentManager();
        MainActivity.fragment = next;
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    open(back());
                    return true;
                }
                return false;
            }
        });
    }
}
