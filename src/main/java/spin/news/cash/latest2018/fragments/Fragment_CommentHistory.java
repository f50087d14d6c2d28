/*
 * Shows the stored user's review history as a list; Fragment_History's review history button opens
 * it. load() posts the user id, and ListAnswer fills the list with a ReviewHistoryAdapter on a
 * "success" status. Back returns to Fragment_History, not the menu.
 */
package spin.news.cash.latest2018.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import spin.news.cash.latest2018.adapters.ReviewHistoryAdapter;
import spin.news.cash.latest2018.models.Review_History_Example;
import spin.news.cash.latest2018.utils.ApiHandler;

public class Fragment_CommentHistory extends ServerListFragment {

    @Override
    void load() {
        if (online()) {
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .GetReviewHistory(userParameter())
                    .enqueue(new ListAnswer<Review_History_Example>(recyclerView) {
                        @Override
                        RecyclerView.Adapter adapter(Review_History_Example answer) {
                            return new ReviewHistoryAdapter(answer.getContent(), Fragment_CommentHistory.this);
                        }
                    });
        }
    }

    @Override
    Fragment back() {
        return new Fragment_History();
    }
}
