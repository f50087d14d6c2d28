/*
 * Lists Voucherlist entries as card rows inflated from voucherlist_item. Only entries whose name
 * exactly matches one of two fixed names get their icon, name, rate, points and currency filled in
 * with l1 visible. Every other entry keeps its row but has l1 hidden. Each row's card, hidden
 * content or not, reports the entry's name and id to a RedeemitemViewClickListener held in a
 * static field, which every constructor overwrites.
 */
package spin.news.cash.latest2018.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.fragments.Fragment_Menu;
import spin.news.cash.latest2018.itemclicklistener.RedeemitemViewClickListener;
import spin.news.cash.latest2018.models.Voucherlist;

public class VoucherListRecyclerViewAdapter extends RecyclerView.Adapter<VoucherListRecyclerViewAdapter.ProjectViewHolder> {

    List<Voucherlist> stringList = new ArrayList<>();
    /**
     * Despite the name this holds the fragment, which serves as the Glide lifecycle owner for icon
     * loads.
     */
    Fragment_Menu   activity;


    public VoucherListRecyclerViewAdapter(List<Voucherlist> storeList, Fragment_Menu fragment, RedeemitemViewClickListener listener
) {
        this.stringList = storeList;
       this.activity=fragment;
        // Stored statically, so the listener given to the latest adapter handles clicks for every
        // instance.
        VoucherListRecyclerViewAdapter.imageViewClickListener=listener ;
    }
    public static RedeemitemViewClickListener imageViewClickListener;
    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.voucherlist_item, parent, false);

        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        final Voucherlist content = stringList.get(position);
        // The comparison is exact and case-sensitive, so a name in a different case falls into the
        // else branch.
        if(content.getName().equals("Paypal") || content.getName().equals("Paytm")){
            // shown again in case this holder was hidden for another entry before
            holder.l1.setVisibility(View.VISIBLE);
            Glide.with(activity).load(content.getAppIcon()).into(holder.appicon);
            holder.name.setText(content.getName());
            // toString is called on rate and point directly, so both must be non-null for shown
            // entries.
            holder.rate.setText(content.getRate().toString());
            holder.pointvalue.setText(content.getPoint().toString());
            holder.currency.setText(content.getCurrency());
        }else {
            holder.l1.setVisibility(View.GONE);
        }
        // Set for every row, including those with l1 hidden, so tapping such a card still reports
        // its entry.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as text through toString, so getId must not return null.
                imageViewClickListener.ImageViewListClicked(content.getName(),content.getId().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Holds the icon, the four text fields, the clickable card and the l1 container, all looked up
     * once per inflated row.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        ImageView appicon;
        TextView rate,name,pointvalue,currency;
        CardView card_view;
        LinearLayout l1;

        public ProjectViewHolder(View itemView) {
            super(itemView);

            appicon= itemView.findViewById(R.id.appicon);
            name= itemView.findViewById(R.id.name);
            rate=itemView.findViewById(R.id.rate);
            currency=itemView.findViewById(R.id.currency);
            pointvalue=itemView.findViewById(R.id.pointvalue);
            card_view=itemView.findViewById(R.id.card_view);
            l1=itemView.findViewById(R.id.l1);
        }
    }
}
