/*
 * RecyclerView adapter for daily report rows. Each DailyReportContent shows its app name, install
 * date and amount, followed by one small inflated item per DayView entry with its day number,
 * amount and date. Row backgrounds alternate between two colours by position. mContext is captured
 * in onCreateViewHolder and reused during binding to inflate the day items; RecyclerView always
 * creates a holder before binding it.
 */
package spin.news.cash.latest2018.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.fragments.Fragment_WorkingTableHistory;
import spin.news.cash.latest2018.models.DailyReportContent;

public class DailyReportAdapter extends RecyclerView.Adapter<DailyReportAdapter.ProjectViewHolder> {
    /**
     * Stays null until the first onCreateViewHolder call, after which it is used for every
     * day-item inflation.
     */
    private Context mContext;

    List<DailyReportContent> stringList = new ArrayList<>();
    Fragment_WorkingTableHistory fragment;

    public DailyReportAdapter(List<DailyReportContent> stringList, Fragment_WorkingTableHistory fragment) {
        this.stringList = stringList;
        this.fragment = fragment;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View m = LayoutInflater.from(mContext).inflate(R.layout.dayilyreportitem, parent, false);
        return new ProjectViewHolder(m);
    }


    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        DailyReportContent content = stringList.get(position);

        // Even positions (0, 2, 4) get the first colour and odd positions get the second, so
        // adjacent rows always differ.
        if (position % 2 == 0) {
            holder.l1.setBackgroundColor(Color.parseColor("#8FB2CC"));
        } else {
            holder.l1.setBackgroundColor(Color.parseColor("#DCE6F2"));
        }


        holder.appname.setText(content.getAppName());

        String s = content.getCreatedAt();
        // Only the text before the first space is shown: a value like "DAY TIME" displays "DAY",
        // and a value with no space is shown whole. A null createdAt would throw here.
        String[] arr = s.split(" ");

        holder.date.setText("Installed Date :" + arr[0]);
        holder.point.setText("AMT :" + content.getPoint());

        // One day item is inflated for each DayView entry and appended to the row's dayview
        // container, after the day items of a previous bind of this holder are dropped.
        holder.dayview.removeAllViews();
        for (int i = 0; i < content.getDayView().size(); i++) {
            // Inflated with a null parent, so the root's XML layout attributes are not applied;
            // the params built below are set explicitly.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dayviewitem, null, false);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // setMargins takes raw pixels, so this is 10 px on each side whatever the screen
            // density.
            params.setMargins(10, 10, 10, 10);

            LinearLayout l1 = view.findViewById(R.id.dayviewitemlayout);

            TextView tvDayNo = view.findViewById(R.id.no_day);

            TextView point = view.findViewById(R.id.point);

            String s1 = content.getDayView().get(i).getCreatedAt();
            String[] arr1 = s1.split(" ");

            TextView date = view.findViewById(R.id.date);

            l1.setLayoutParams(params);

            tvDayNo.setText("Day :" + String.valueOf(content.getDayView().get(i).getNoDay()));
            point.setText("AMT :" + String.valueOf(content.getDayView().get(i).getPoint()));
            date.setText("Date :" + arr1[0]);

            // The view with id dayviewitemlayout, which received the margin params, is the one
            // added to the row's day container.
            holder.dayview.addView(l1);

        }

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }


    public static class ProjectViewHolder extends RecyclerView.ViewHolder {


        LinearLayout l1;

        TextView appname;
        TextView point;
        TextView date;
        LinearLayout dayview;

        public ProjectViewHolder(View v) {
            super(v);


            appname = v.findViewById(R.id.appname);
            point = v.findViewById(R.id.point);
            date = v.findViewById(R.id.date);
            dayview = v.findViewById(R.id.dayview);
            l1 = v.findViewById(R.id.l1);

        }

    }

}
