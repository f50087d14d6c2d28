/*
 * RecyclerView adapter for redeem history. Each RedeemHistoryContent row shows the name,
 * transaction id, amount fields and status, coloured by status. "Approved" rows are green and
 * start-aligned with the reason hidden. "Reject" rows are red and end-aligned and show the reason.
 * Any other status is yellow and start-aligned with the reason hidden. Every branch sets the
 * gravity, all seven backgrounds and the reason's visibility, so a recycled holder never keeps the
 * look of an earlier row.
 */
package spin.news.cash.latest2018.adapters;

import android.graphics.Color;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.models.RedeemHistoryContent;

public class GiftVoucherViewAdapter extends RecyclerView.Adapter<GiftVoucherViewAdapter.ProjectViewHolder> {


    List<RedeemHistoryContent> stringList = new ArrayList<>();

    public GiftVoucherViewAdapter(List<RedeemHistoryContent> stringList) {
        this.stringList = stringList;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View m = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redeemhistory, parent, false);
        return new ProjectViewHolder(m);
    }


    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        RedeemHistoryContent content1 = stringList.get(position);

        // The comparison is exact and case-sensitive, so "approved" or "Rejected" fall through to
        // the yellow branch; a null status would throw here.
        if (content1.getStatus().equals("Approved")) {

            holder.l1.setGravity(GravityCompat.START);
            holder.name.setBackgroundColor(Color.GREEN);
            holder.transactionid.setBackgroundColor(Color.GREEN);
            holder.point.setBackgroundColor(Color.GREEN);
            holder.amount.setBackgroundColor(Color.GREEN);
            holder.finalamount.setBackgroundColor(Color.GREEN);
            holder.Status.setBackgroundColor(Color.GREEN);
            holder.reason.setBackgroundColor(Color.GREEN);
            holder.reason.setVisibility(View.GONE);


        } else if (content1.getStatus().equals("Reject")) {

            holder.l1.setGravity(GravityCompat.END);

            holder.name.setBackgroundColor(Color.RED);
            holder.transactionid.setBackgroundColor(Color.RED);
            holder.point.setBackgroundColor(Color.RED);
            holder.amount.setBackgroundColor(Color.RED);
            holder.finalamount.setBackgroundColor(Color.RED);
            holder.Status.setBackgroundColor(Color.RED);
            holder.reason.setBackgroundColor(Color.RED);
            holder.reason.setVisibility(View.VISIBLE);
            // The reason text is set only in this branch; in the other branches it may still hold
            // an earlier row's reason, but it is hidden.
            holder.reason.setText("reason : " + Html.fromHtml(content1.getReason()));

        } else {
            holder.l1.setGravity(GravityCompat.START);

            holder.name.setBackgroundColor(Color.YELLOW);
            holder.transactionid.setBackgroundColor(Color.YELLOW);
            holder.point.setBackgroundColor(Color.YELLOW);
            holder.amount.setBackgroundColor(Color.YELLOW);
            holder.finalamount.setBackgroundColor(Color.YELLOW);
            holder.Status.setBackgroundColor(Color.YELLOW);
            holder.reason.setBackgroundColor(Color.YELLOW);
            holder.reason.setVisibility(View.GONE);

        }

        // Here the label is inside fromHtml, so label and value are parsed together and the styled
        // Spanned is kept. The final amount and status lines below instead prepend the label to
        // the parsed value, which flattens it to plain text.
        holder.name.setText(Html.fromHtml("Name : " + content1.getName()));
        holder.transactionid.setText(Html.fromHtml("Transaction id : " + content1.getTransactionId()));
        holder.point.setText(Html.fromHtml("AMT : " + content1.getPoint().toString()));
        holder.amount.setText(Html.fromHtml("AMT : " + content1.getAmount().toString()));
        holder.finalamount.setText("Final AMT : " + Html.fromHtml(content1.getFinalAmount().toString()));
        holder.Status.setText("Status : " + Html.fromHtml(content1.getStatus()));
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }


    public static class ProjectViewHolder extends RecyclerView.ViewHolder {


        public TextView name, transactionid, point, amount, finalamount, Status, reason;
        LinearLayout l1;

        public ProjectViewHolder(View v) {
            super(v);

            name = v.findViewById(R.id.name);
            transactionid = v.findViewById(R.id.transactionid);
            point = v.findViewById(R.id.point);
            amount = v.findViewById(R.id.amount);
            finalamount = v.findViewById(R.id.finalamount);
            Status = v.findViewById(R.id.Status);
            reason = v.findViewById(R.id.reason);

            l1 = v.findViewById(R.id.l1);

        }

    }

}
