/*
 * Lists Review_History records as rows inflated from comment_history_item, one row per list
 * element. Each bind shows the app name, points, the part of the creation timestamp before the
 * first space, and the status. Rows alternate between two fixed background colours by position.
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
import spin.news.cash.latest2018.fragments.Fragment_CommentHistory;
import spin.news.cash.latest2018.models.Review_History;

public class ReviewHistoryAdapter extends RecyclerView.Adapter<ReviewHistoryAdapter.ProjectViewHolder> {

    /**
     * Replaced by the caller's list in the constructor; its size is the item count.
     */
    List<Review_History> stringList = new ArrayList<>();
    private Context mContext;
    boolean b=false;
Fragment_CommentHistory fragment;

    public ReviewHistoryAdapter(List<Review_History> storeList,Fragment_CommentHistory fg) {
        this.stringList = storeList;
        this.fragment=fg;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.comment_history_item, parent, false);

        return new ReviewHistoryAdapter.ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        Review_History ul = stringList.get(position);
        holder.appname.setText(ul.getAppName());
        holder.point.setText(String.valueOf(ul.getPoint()));
        // Splits on a single space and shows only the first piece, so "X Y" shows "X"; a value
        // with no space is shown whole. getCreatedAt must not return null, or split throws.
        String[] word = ul.getCreatedAt().split(" ");
        holder.date.setText(word[0]);
        holder.status.setText(ul.getStatus());
        // Even positions get the first colour and odd positions the second, e.g. positions 0, 1, 2
        // give first, second, first. Both branches set a colour, so a recycled row never keeps the
        // stripe of the row it showed before.
        if(position%2==0){
            holder.l1.setBackgroundColor(Color.parseColor("#8FB2CC"));
        }else{
            holder.l1.setBackgroundColor(Color.parseColor("#DCE6F2"));
        }
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        TextView appname,point,date,status;
LinearLayout l1;
        public ProjectViewHolder(View itemView) {
            super(itemView);


appname= itemView.findViewById(R.id.appname);
point= itemView.findViewById(R.id.point);
date= itemView.findViewById(R.id.date);
status= itemView.findViewById(R.id.status);
l1= itemView.findViewById(R.id.l1);
        }
    }
}
