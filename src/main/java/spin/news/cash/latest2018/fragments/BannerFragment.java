package spin.news.cash.latest2018.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.MainActivity;
import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.models.ServerReply;
import spin.news.cash.latest2018.utils.PreferenceHelper;

/**
 * What the history, invitation, review, help and support screens share: a banner in the layout's
 * adView, a back key that opens the screen back() names in MainActivity's container, and filling a
 * list from the server's answer.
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

    void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.show();
    }

    /** True with a connection; without one, says so in a dialog. */
    boolean online() {
        if (MainActivity.isInternetAvailable(getActivity())) {
            return true;
        }
        showMessage("Check your Internet Connectivity");
        return false;
    }

    /** The request body of the list calls: the stored user id, empty when none is saved. */
    Map<String, String> userParameter() {
        Map<String, String> parem = new HashMap<>();
        parem.put("user_id", PreferenceHelper.getString("userid", ""));
        return parem;
    }

    /**
     * Puts the adapter made from a successful answer into the list, or shows the server's message.
     * answered() runs first on any outcome.
     */
    abstract class ListAnswer<T extends ServerReply> implements Callback<T> {

        final RecyclerView list;

        ListAnswer(RecyclerView list) {
            this.list = list;
        }

        abstract RecyclerView.Adapter adapter(T answer);

        void answered() {
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            answered();
            Log.e("Response :", "" + response.message());
            if (response.code() == 200) {
                if (response.body().getStatus().equals("success")) {
                    list.setAdapter(adapter(response.body()));
                } else {
                    showMessage(response.body().getMessage());
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            answered();
            Log.e("error", "" + t.getMessage());
        }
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
