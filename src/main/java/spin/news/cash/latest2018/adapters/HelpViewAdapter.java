/*
 * RecyclerView adapter for help entries. Each HelpContent row shows its title and answer, both
 * parsed from HTML so that markup in the strings is shown as styled text. The constructor keeps
 * the list reference it is given, and item count and binding read from that list.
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
import spin.news.cash.latest2018.models.HelpContent;

public class HelpViewAdapter extends RecyclerView.Adapter<HelpViewAdapter.ProjectViewHolder> {


    List<HelpContent> stringList = new ArrayList<>();

    public HelpViewAdapter(List<HelpContent> stringList) {
        this.stringList = stringList;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View m = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false);
        return new ProjectViewHolder(m);
    }


    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        HelpContent content1 = stringList.get(position);

        // The Spanned from fromHtml is passed straight to setText, so its styling is kept; a null
        // title or answer would fail here.
        holder.textView.setText(Html.fromHtml(content1.getTitle()));
        holder.ans.setText(Html.fromHtml(content1.getAnswer()));

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }


    public static class ProjectViewHolder extends RecyclerView.ViewHolder {


        public TextView textView, ans;

        public ProjectViewHolder(View v) {
            super(v);

            // The field named textView holds the view with id title.
            textView = v.findViewById(R.id.title);
            ans = v.findViewById(R.id.ans);

        }

    }

}
