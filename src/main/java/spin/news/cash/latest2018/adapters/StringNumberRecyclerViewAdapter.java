/*
 * Shows each string in the list as a tappable TextView, with the text parsed as HTML and the rows
 * inflated from stringnumbergameitem. A tap sends the string at that position and the position
 * itself to a NumberClicklistener. The listener is held in a static field, so every instance of
 * this adapter shares it.
 */
package spin.news.cash.latest2018.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.itemclicklistener.NumberClicklistener;

public class StringNumberRecyclerViewAdapter extends RecyclerView.Adapter<StringNumberRecyclerViewAdapter.ProjectViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list; its size is the item count.
     */
    List<String> stringList = new ArrayList<>();

    public StringNumberRecyclerViewAdapter(List<String> storeList,NumberClicklistener numberClicklistener1) {
        this.stringList = storeList;
        this.numberClicklistener=numberClicklistener1;
    }
    /**
     * Static, so it is shared by all instances; each constructor call replaces the listener used
     * by every adapter of this class.
     */
    public static NumberClicklistener numberClicklistener;
    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stringnumbergameitem, parent, false);

        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        String ul = stringList.get(position);
        holder.textView.setText(Html.fromHtml(ul));
        // A new listener is set on each bind, so a recycled holder reports the position of its
        // latest bind.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberClicklistener.numberclicklistener(stringList.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);

        }
    }
}
