package spin.news.cash.latest2018.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.adapters.SupportHistoryAdapter;
import spin.news.cash.latest2018.models.ExampleSupportHistory;
import spin.news.cash.latest2018.utils.ApiHandler;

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
        if (online()) {
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .getSupport(userParameter())
                    .enqueue(new ListAnswer<ExampleSupportHistory>(recyclerView) {
                        @Override
                        RecyclerView.Adapter adapter(ExampleSupportHistory answer) {
                            return new SupportHistoryAdapter(answer.getContent());
                        }
                    });
        }
    }

    @Override
    Fragment back() {
        return new Fragment_Menu();
    }
}
