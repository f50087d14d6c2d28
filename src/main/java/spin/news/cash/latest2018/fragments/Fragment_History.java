/*
 * Shows two lists for the stored user: credit history in recyclerView and gift voucher redemptions
 * in redeemView. onCreateView sets up both lists and the banner before GetHistory starts two
 * independent requests, which may answer in either order. Two buttons open the install report and
 * review history screens through BannerFragment.open. Back returns to Fragment_Menu.
 */
package spin.news.cash.latest2018.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.adapters.CreditHistoryViewAdapter;
import spin.news.cash.latest2018.adapters.GiftVoucherViewAdapter;
import spin.news.cash.latest2018.models.ExampleCreditHistory;
import spin.news.cash.latest2018.models.ExampleRedeemHistory;
import spin.news.cash.latest2018.utils.ApiHandler;

public class Fragment_History extends BannerFragment implements View.OnClickListener {

    /**
     * Both use a one-column grid, which lays items out as a single vertical column.
     */
    RecyclerView recyclerView, redeemView;
    Button installreport, reviewhistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        redeemView = view.findViewById(R.id.redeem_view);
        redeemView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        installreport = view.findViewById(R.id.installreport);
        reviewhistory = view.findViewById(R.id.reviewhistory);
        installreport.setOnClickListener(this);
        reviewhistory.setOnClickListener(this);

        addBanner(view);

        // Called after both lists are found, since the callbacks write into recyclerView and
        // redeemView.
        GetHistory();
        return view;
    }

    /**
     * One connectivity check covers both calls: without a network neither runs and a single dialog
     * appears.
     */
    private void GetHistory() {
        if (online()) {
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .GetCreditHistory(userParameter())
                    .enqueue(new ListAnswer<ExampleCreditHistory>(recyclerView) {
                        @Override
                        RecyclerView.Adapter adapter(ExampleCreditHistory answer) {
                            return new CreditHistoryViewAdapter(answer.getContent());
                        }
                    });
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .GetGiftVoucherHistory(userParameter())
                    .enqueue(new Callback<ExampleRedeemHistory>() {
                        @Override
                        public void onResponse(Call<ExampleRedeemHistory> call, Response<ExampleRedeemHistory> response) {
                            Log.e("Response :", "" + response.message());
                            if (response.code() == 200) {
                                if (response.body().getStatus().equals("success")) {
                                    redeemView.setAdapter(new GiftVoucherViewAdapter(response.body().getContent()));
                                } else {
                                    showMessage("Something went wrong");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ExampleRedeemHistory> call, Throwable t) {
                            Log.e("error", "" + t.getMessage());
                        }
                    });
        }
    }

    /**
     * Each button replaces this screen in MainActivity's container; other view ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.installreport:
                open(new Fragment_WorkingTableHistory());
                break;
            case R.id.reviewhistory:
                open(new Fragment_CommentHistory());
                break;
        }
    }

    @Override
    Fragment back() {
        return new Fragment_Menu();
    }
}
