/*
 * Single-method callback that receives a View and its int position.
 */
package spin.news.cash.latest2018.itemclicklistener;

import android.view.View;

public interface Categories_Domain_ViewClickListener {
    void Categories_Domain_ViewListClicked(View v, int position);
}
