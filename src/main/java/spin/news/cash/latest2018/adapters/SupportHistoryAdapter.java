/*
 * Shows SupportHistory entries as rows inflated from item_supporthistory. There are five fields:
 * ticket number, title, question, answer and status, and each has a TextView inside its own
 * CardView. On each bind, a field whose value is the empty string has its card hidden. Any other
 * field is rendered from HTML, given a label prefix, and has its card shown. Both branches set
 * visibility, so a recycled row never keeps cards that belonged to an earlier entry.
 */
package spin.news.cash.latest2018.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.models.SupportHistory;

public class SupportHistoryAdapter extends RecyclerView.Adapter<SupportHistoryAdapter.ProjectViewHolder> {

    List<SupportHistory> stringList = new ArrayList<>();

    public SupportHistoryAdapter(List<SupportHistory> stringList) {
        this.stringList = stringList;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_supporthistory, parent, false);

        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        SupportHistory ul = stringList.get(position);
        // Each getter must return a non-null string, because equals is called on it and null would
        // throw. An empty value hides the whole card, label included.
        if (!ul.getTicketNo().equals("")) {
            holder.cardticketno.setVisibility(View.VISIBLE);
            // Concatenating the Spanned result with a String calls toString, which keeps the text
            // and drops the styling, so "<b>5</b>" shows as "Ticket No : 5".
            holder.ticketno.setText("Ticket No : " + Html.fromHtml(ul.getTicketNo()));
        } else {
            holder.cardticketno.setVisibility(View.GONE);
        }
        if (!ul.getTitle().equals("")) {
            holder.cardtitle.setVisibility(View.VISIBLE);
            holder.title.setText("Title : " + Html.fromHtml(ul.getTitle()));
        } else {
            holder.cardtitle.setVisibility(View.GONE);
        }
        // The question, answer and status checks follow the same empty-or-show rule as the ticket
        // number.
        if (!ul.getQuestion().equals("")) {
            holder.cardquestion.setVisibility(View.VISIBLE);
            holder.question.setText("Question : " + Html.fromHtml(ul.getQuestion()));
        } else {
            holder.cardquestion.setVisibility(View.GONE);
        }
        if (!ul.getAnswer().equals("")) {
            holder.cardans.setVisibility(View.VISIBLE);
            holder.ans.setText("Answer : " + Html.fromHtml(ul.getAnswer()));
        } else {
            holder.cardans.setVisibility(View.GONE);
        }
        if (!ul.getStatus().equals("")) {
            holder.cardstatus.setVisibility(View.VISIBLE);
            holder.status.setText("Status : " +Html.fromHtml( ul.getStatus()));
        } else {
            holder.cardstatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Holds the five text views and the five cards that wrap them, found once when the row layout
     * is inflated.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView ticketno, title, question, ans, status;
        CardView cardticketno, cardtitle, cardquestion, cardans, cardstatus;

        public ProjectViewHolder(View itemView) {
            super(itemView);

            ticketno = itemView.findViewById(R.id.ticketno);
            title = itemView.findViewById(R.id.title);
            question = itemView.findViewById(R.id.question);
            ans = itemView.findViewById(R.id.ans);
            status = itemView.findViewById(R.id.status);

            cardticketno = itemView.findViewById(R.id.cardticketno);
            cardtitle = itemView.findViewById(R.id.cardtitle);
            cardquestion = itemView.findViewById(R.id.cardquestion);
            cardans = itemView.findViewById(R.id.cardans);
            cardstatus = itemView.findViewById(R.id.cardstatus);

        }
    }
}
