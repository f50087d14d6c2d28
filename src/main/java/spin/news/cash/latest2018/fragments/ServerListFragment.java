/*
 * Builds the view shared by every one-list screen: it inflates fragment_list, sets up
 * recycler_view as a single column and adds the banner. load() runs last in onCreateView, so
 * subclasses can rely on recyclerView being set when they hand it to ListAnswer.
 */
package spin.news.cash.latest2018.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import spin.news.cash.latest2018.R;

/** A screen that is one list above the banner, which load() asks the server to fill. */
abstract class ServerListFragment extends BannerFragment {

    RecyclerView recyclerView;

    abstract void load();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        addBanner(view);

        load();
        return view;
    }
}
