package spin.news.cash.latest2018.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.MainActivity;
import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.adapters.SupportHistoryAdapter;
import spin.news.cash.latest2018.models.ExampleSupportHistory;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class Fragment_SupportHistory extends BannerFragment {

    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        addBanner(view);

        GetList();
        return view;
    }

    private void GetList() {
        if (MainActivity.isInternetAvailable(getActivity())) {
            Map<String, String> parem = new HashMap<>();
            parem.put("user_id", PreferenceHelper.getString("userid", ""));
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .getSupport(parem)
                    .enqueue(new Callback<ExampleSupportHistory>() {
                        @Override
                        public void onResponse(Call<ExampleSupportHistory> call, Response<ExampleSupportHistory> response) {
                            Log.e("Response :", "" + response.message());
                            if (response.code() == 200) {
                                if (response.body().getStatus().equals("success")) {
                                    recyclerView.setAdapter(new SupportHistoryAdapter(response.body().getContent()));
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(response.body().getMessage());
                                    builder.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ExampleSupportHistory> call, Throwable t) {
                            Log.e("error", "" + t.getMessage());
                        }
                    });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    @Override
    Fragment back() {
        return new Fragment_Menu();
    }
}
