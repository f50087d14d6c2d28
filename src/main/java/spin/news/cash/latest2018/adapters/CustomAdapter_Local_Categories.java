package spin.news.cash.latest2018.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.itemclicklistener.Categories_Domain_ViewClickListener;
import spin.news.cash.latest2018.models.ItemObject;

/**
 * ListView adapter for a drawer menu. Each ItemObject becomes a row that shows its name, and
 * tapping the row forwards the view and its position to a Categories_Domain_ViewClickListener.
 * Rows are reused through the holder pattern: the views that were looked up are stored in the
 * row's tag and read back when convertView is recycled.
 */
public class CustomAdapter_Local_Categories extends BaseAdapter {
    /**
     * Static, so it is shared by all instances; constructing a new adapter replaces the listener
     * used by any adapter that already exists.
     */
    public static Categories_Domain_ViewClickListener itemlistener;
    private LayoutInflater lInflater;
    private List<ItemObject> listStorage;

    public CustomAdapter_Local_Categories(Context context, List<ItemObject> customizedListView, Categories_Domain_ViewClickListener itemListener) {
        lInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listStorage = customizedListView;
        itemlistener=itemListener;
    }

    @Override
    public int getCount() {
        return listStorage.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the ItemObject at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = lInflater.inflate(R.layout.drawer_menu, parent, false);

            holder.r1=convertView.findViewById(R.id.r1);
            holder.textInListView = convertView.findViewById(R.id.textView);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        holder.textInListView.setText(listStorage.get(position).getName());
        // The click listener is replaced on every getView, so a recycled row always reports its
        // current position, not the one it was first built for.
        holder.r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemlistener.Categories_Domain_ViewListClicked(v,position);
                // After the listener is called, the list is asked to redraw all visible rows.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        RelativeLayout r1;
        TextView textInListView;
    }
}
