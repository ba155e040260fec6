/*
 * Feeds a ListView of recent searches with a header row at position 0 and the saved items after
 * it, shifted by one. Rows of type 0 show an item's query and a tinted icon chosen by its type.
 * Rows of type 1 are the header with its clear text. Every row and the clear text share one click
 * listener, which tells them apart by view id and reads the item from the holder kept in the
 * view's tag.
 */
package mobi.garlavel.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;

import co.milavia.bricks.extras.utils.TintUtils;

import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.orm.model.SearchItem;

public class RecentSearchAdapter extends BaseAdapter {

    private final View.OnClickListener clickListener;
    private final Context context;
    /**
     * Maps a SearchItem type to its icon, all tinted the same colour: 1 user, 2 hashtag, 3
     * channel.
     */
    private final SparseArrayCompat<Drawable> tintedIcons = new SparseArrayCompat<>();
    private List<SearchItem> items;

    public RecentSearchAdapter(Context context, List<SearchItem> items, View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        loadTintedIcons(context);
    }

    private void loadTintedIcons(Context context) {
        tintedIcons.put(2, TintUtils.getTintedDrawableFromResources(context, R.drawable.hashtag, R.color.white_30));
        tintedIcons.put(1, TintUtils.getTintedDrawableFromResources(context, R.drawable.ic_user, R.color.white_30));
        tintedIcons.put(3, TintUtils.getTintedDrawableFromResources(context, R.drawable.open_channel, R.color.white_30));
    }

    @Override
    public int getCount() {
        // Adds one for the header, so an empty list still counts 1; callers test for more than 1
        // to know there are items.
        return items.size() + 1;
    }

    @Override
    public SearchItem getItem(int i) {
        // The header position has no item behind it.
        if (i == 0) return null;
        return items.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is type 1 and item rows are type 0; both must stay below getViewTypeCount,
        // which is 2.
        return position == 0 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup container) {
        int type = getItemViewType(i);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (type == 0) {
            SearchItem item = getItem(i);
            View view;
            SearchItemHolder holder;
            // A new row stores its holder in the tag; a recycled row reuses it, since ListView
            // passes back only views of the same type.
            if (convertView == null) {
                view = inflater.inflate(R.layout.search_list_item, container, false);
                holder = new SearchItemHolder<SearchItem>(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (SearchItemHolder) view.getTag();
            }
            // Stored on the holder so the click listener can read the item from the view's tag.
            holder.content = item;
            view.setOnClickListener(clickListener);
            holder.setTitle(item.getQuery());
            // A type with no entry in tintedIcons gives a null mark.
            holder.setMark(tintedIcons.get(item.getType()));
            return view;
        }
        if (type == 1) {
            View view;
            if (convertView == null) {
                view = inflater.inflate(R.layout.recents_list_header, container, false);
            } else {
                view = convertView;
            }
            TextView textView = view.findViewById(R.id.clear_text);
            textView.setOnClickListener(clickListener);
            return view;
        }
        return convertView;
    }

    /**
     * Keeps the given list itself and asks the ListView to redraw.
     */
    public void update(List<SearchItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
