/*
 * Shows help entries fetched from the server; MainActivity's drawer position 1 opens it. load()
 * posts the stored user id. ListAnswer fills the list with a HelpViewAdapter on a "success" status
 * or shows the server's message otherwise. Back opens Fragment_Menu.
 */
package spin.news.cash.latest2018.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import spin.news.cash.latest2018.adapters.HelpViewAdapter;
import spin.news.cash.latest2018.models.HelpExample;
import spin.news.cash.latest2018.utils.ApiHandler;

public class Fragment_Help extends ServerListFragment {

    @Override
    void load() {
        if (online()) {
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .GetHelp(userParameter())
                    .enqueue(new ListAnswer<HelpExample>(recyclerView) {
                        @Override
                        RecyclerView.Adapter adapter(HelpExample answer) {
                            return new HelpViewAdapter(answer.getContent());
                        }
                    });
        }
    }

    @Override
    Fragment back() {
        return new Fragment_Menu();
    }
}
