/*
 * Shows the stored user's past support entries; MainActivity's drawer position 2 opens it. load()
 * posts the user id. ListAnswer fills the list with a SupportHistoryAdapter on a "success" status
 * or shows the server's message. Back opens Fragment_Menu.
 */
package spin.news.cash.latest2018.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import spin.news.cash.latest2018.adapters.SupportHistoryAdapter;
import spin.news.cash.latest2018.models.ExampleSupportHistory;
import spin.news.cash.latest2018.utils.ApiHandler;

public class Fragment_SupportHistory extends ServerListFragment {

    @Override
    void load() {
        if (online()) {
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .GetSupportHistory(userParameter())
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
