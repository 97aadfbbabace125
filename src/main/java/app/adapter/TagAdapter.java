/*
 * Lists VideoInfo entries as tag rows, putting each entry's url field in the tag view and its
 * title field in the number view. getItemViewType and onCreateViewHolder choose one layout for
 * non-null entries and another for null entries. A colour palette is loaded from resources at
 * construction, and SUFFIXES maps powers of a thousand to unit letters.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;

import app.model2.VideoInfo;

import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {

    // Suffixes keyed by the magnitude they stand for.
    public static final NavigableMap<Long, String> SUFFIXES = new TreeMap<>();

    // Variables.
    public List<VideoInfo> items;
    public Activity activity;
    public String[] colors;

    static {
        // Keys run from 10^3 to 10^18, and all fit in a long, whose maximum is about 9.2 × 10^18.
        // A floorEntry lookup for 2500 would return 1000 with "k".
        SUFFIXES.put(1000L, "k");
        SUFFIXES.put(1000000L, "M");
        SUFFIXES.put(1000000000L, "G");
        SUFFIXES.put(1000000000000L, "T");
        SUFFIXES.put(1000000000000000L, "P");
        SUFFIXES.put(1000000000000000000L, "E");
    }

    // The constructor.
    public TagAdapter(final List<VideoInfo> items, final Activity activity) {
        this.items = items;
        this.activity = activity;
        // Needs a non-null activity; colors.length sets the cycle length used in onBindViewHolder.
        this.colors = activity.getResources().getStringArray(R.array.colors);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Null entries get type 0, but onBindViewHolder still reads .url on them, so binding one
        // throws NullPointerException.
        return items.get(position) == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final TagHolder holder, final int position) {

        // Cycles through the colour palette; the index is not used afterwards.
        int i = 1;
        // With 3 colours and position 4, i steps through 2, 3, 1, 2, so it ends at (position mod
        // length) + 1. With an empty palette, i is reset to 1 on every step and nothing throws.
        for (int j = 1; j < position + 1; j++) {
            i++;
            if (i > colors.length)
                i = 1;
        }

        holder.tagView.setText(items.get(position).url);
        holder.numberView.setText(items.get(position).title);

    }

    @Override
    public TagHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType 1 means a non-null entry; 0 selects the alternate layout.
        if (viewType == 1)
            return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.androidvideobuddyitem_tag, null));
        else
            return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.androidvideobuddyitem_tag_all, null));
    }

    // ViewHolder for the class.
    public class TagHolder extends RecyclerView.ViewHolder {

        // Variables.
        public TextView tagView;
        public TextView numberView;

        // The row view.
        public TagHolder(final View itemView) {
            super(itemView);
            tagView = (TextView) itemView.findViewById(R.id.text_view_item_tag);
            numberView = (TextView) itemView.findViewById(R.id.text_view_item_number);
            // Only the tag view gets the bold face; the number view keeps the layout's font.
            tagView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Bitter-Bold.ttf"));

        }
    }
}
