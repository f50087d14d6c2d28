/*
 * RecyclerView adapter that shows credit history, one row per CreditHistoryContent, with the type,
 * amount and request date as labelled text. The constructor keeps the list reference it is given,
 * and getItemCount and onBindViewHolder read that same list, so later changes to it show up once
 * the adapter is notified.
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
import spin.news.cash.latest2018.models.CreditHistoryContent;

public class CreditHistoryViewAdapter extends RecyclerView.Adapter<CreditHistoryViewAdapter.ProjectViewHolder> {


    List<CreditHistoryContent> stringList = new ArrayList<>();

    public CreditHistoryViewAdapter(List<CreditHistoryContent> stringList) {
        this.stringList = stringList;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View m = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credithistory, parent, false);
        return new ProjectViewHolder(m);
    }


    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        CreditHistoryContent content1 = stringList.get(position);

        // Each value goes through Html.fromHtml before concatenation, so the Spanned result is
        // flattened to plain text and any markup is dropped rather than styled. The label itself
        // is not parsed as HTML. A null type or a null point or date object would throw here.
        holder.type.setText("Type : " + Html.fromHtml(content1.getType()));
        holder.point.setText("AMT : " + Html.fromHtml(content1.getPoint().toString()));
        holder.date.setText("Requested Date :" + Html.fromHtml(content1.getRequestDate().toString()));

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }


    public static class ProjectViewHolder extends RecyclerView.ViewHolder {


        public TextView type, point, date;

        public ProjectViewHolder(View v) {
            super(v);

            type = v.findViewById(R.id.type);
            point = v.findViewById(R.id.point);
            date = v.findViewById(R.id.date);

        }

    }

}
