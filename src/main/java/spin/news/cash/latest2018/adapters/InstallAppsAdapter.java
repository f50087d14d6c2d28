/*
 * Shows a list of InstallApps entries as RecyclerView rows inflated from working_table_item.
 * onCreateViewHolder stores the parent's context in mContext, and onBindViewHolder later uses that
 * context to inflate keyword views, so a create call must come before any bind. Each bind fills
 * the text fields, loads four images through Glide, which is tied to the fragment's lifecycle and
 * shows a logo placeholder, rebuilds the keyword row from a comma-separated string, and wires the
 * action view to show or hide the l1 section. ProjectViewHolder looks up each child view once, and
 * every bind reuses those lookups.
 */
package spin.news.cash.latest2018.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.fragments.Fragment_WorkingTable;
import spin.news.cash.latest2018.models.InstallApps;

public class InstallAppsAdapter extends RecyclerView.Adapter<InstallAppsAdapter.ProjectViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads the
     * caller's list directly and its size is the item count.
     */
    List<InstallApps> stringList = new ArrayList<>();
    private Context mContext;
    /**
     * Used as the Glide lifecycle owner for every image load and, through getActivity, as the
     * context for keyword toasts.
     */
    Fragment_WorkingTable fragment;

    public InstallAppsAdapter(List<InstallApps> storeList,Fragment_WorkingTable fg) {
        this.stringList = storeList;
        this.fragment=fg;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field so that onBindViewHolder can inflate keyword views with the same context
        // as the row.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.working_table_item, parent, false);

        return new InstallAppsAdapter.ProjectViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        InstallApps ul = stringList.get(position);
        // The l1 toggle below reads this row's own l1, and every bind hides it again.
        holder.l1.setVisibility(View.GONE);
        Glide.with(fragment).load(ul.getAppReviewLogo()).apply(new RequestOptions()
                .placeholder(R.drawable.logo)).into(holder.Logo);
       holder.appname.setText(ul.getAppReviewName());
        // String.valueOf turns the id into text first, because setText given a plain int would
        // treat it as a string resource id.
        holder.date.setText(String.valueOf(ul.getAppReviewId()));
        holder.point.setText("AMT: "+String.valueOf(ul.getPoint()));
        // Html.fromHtml renders any markup in the name and description as styled text instead of
        // showing the raw tags.
        holder.title.setText(Html.fromHtml(ul.getViewData().getName()));
        holder.Des.setText(Html.fromHtml(ul.getViewData().getDesc()));
        String[] word;
        // Splitting keeps the spaces around commas, so "a, b" gives "a" and " b". An empty keyword
        // string still yields one element, which becomes one empty keyword view.
        word=ul.getViewData().getKeyword().split(",");
        // drop keyword views left over from a previous bind of this holder
        holder.keywordlayoyt.removeAllViews();
        for(int i=0;i<word.length;i++) {
            // Inflated with no parent, so the layout gets no params from a root and explicit
            // LinearLayout params are set next; setMargins takes pixels, giving 10px on each side.
            final TextView tvTitle = (TextView) LayoutInflater.from(mContext).inflate(R.layout.keyword,null,false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(10, 10, 10, 10);
            tvTitle.setLayoutParams(params);
            tvTitle.setText(word[i]);
            holder.keywordlayoyt.addView(tvTitle);
            // tvTitle is final so the listener can capture it; a tap shows a short toast with that
            // view's own keyword.
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(fragment.getActivity(),tvTitle.getText().toString(),Toast.LENGTH_SHORT).show();
                }
            });



        }
        // Three more images from the view data load into img1 to img3, each showing the logo
        // placeholder until it arrives.
        Glide.with(fragment).load(ul.getViewData().getImage1()).apply(new RequestOptions()
                .placeholder(R.drawable.logo)).into(holder.img1);

        Glide.with(fragment).load(ul.getViewData().getImage2()).apply(new RequestOptions()
                .placeholder(R.drawable.logo)).into(holder.img2);

        Glide.with(fragment).load(ul.getViewData().getImage3()).apply(new RequestOptions()
                .placeholder(R.drawable.logo)).into(holder.img3);
        // Each tap switches l1 between GONE and VISIBLE. Because the bind hid it, the first tap
        // after a bind shows it.
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.l1.getVisibility()==View.VISIBLE){
                    holder.l1.setVisibility(View.GONE);
                }else{
                    holder.l1.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Holds the row's child views, found once per inflated layout and reused on every later bind
     * of this holder.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
  ImageView Logo,img1,img2,img3;
        TextView appname,point,date,title,Des,action;
LinearLayout keywordlayoyt,l1;
        public ProjectViewHolder(View itemView) {
            super(itemView);
          l1=itemView.findViewById(R.id.l1);
            Logo=itemView.findViewById(R.id.Logo);
            img1=itemView.findViewById(R.id.img1);
            img2=itemView.findViewById(R.id.img2);
            img3=itemView.findViewById(R.id.img3);

            appname= itemView.findViewById(R.id.appname);
            point= itemView.findViewById(R.id.point);
            date= itemView.findViewById(R.id.date);
            title= itemView.findViewById(R.id.title);
            Des= itemView.findViewById(R.id.Des);
            action= itemView.findViewById(R.id.action);
            keywordlayoyt= itemView.findViewById(R.id.keywordlayoyt);

        }
    }
}
