/*
 * Shows each string in the list as a scratch card built on ScratchTextView, with the text parsed
 * as HTML. When a card's view reports that it has been revealed, the string at that position and
 * the position itself go to a NumberClicklistener. The listener is a static field, so the
 * constructor sets it for every instance of this adapter.
 */
package spin.news.cash.latest2018.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cooltechworks.views.ScratchTextView;

import java.util.ArrayList;
import java.util.List;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.itemclicklistener.NumberClicklistener;

public class ScratchNumberRecyclerViewAdapter extends RecyclerView.Adapter<ScratchNumberRecyclerViewAdapter.ProjectViewHolder> {

    List<String> stringList = new ArrayList<>();

    public ScratchNumberRecyclerViewAdapter(List<String> storeList,NumberClicklistener numberClicklistener1) {
        this.stringList = storeList;
        this.numberClicklistener=numberClicklistener1;
    }
    /**
     * Static, so every instance shares it, and each new adapter overwrites it; callbacks from any
     * instance go to the most recently passed listener.
     */
    public static NumberClicklistener numberClicklistener;
    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scratchgameitem, parent, false);

        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        String ul = stringList.get(position);
        holder.textView.setText(Html.fromHtml(ul));
        // Only the full-reveal event is used. The percent callback is left empty, so partial
        // scratching reports nothing.
        holder.textView.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                // Looks the string up again by the captured position, and sends it together with
                // that position.
                numberClicklistener.numberclicklistener(stringList.get(position),position);
            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public ScratchTextView textView;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);

        }
    }
}
