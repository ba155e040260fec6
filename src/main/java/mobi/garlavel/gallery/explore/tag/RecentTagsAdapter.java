/*
 * List adapter that shows recent tags, one row per `RecentTag`, each with its tag text and a
 * tinted hashtag icon. Rows are recycled: the first time a row is inflated, a `TagRecentHolder` is
 * created and stored in the view's tag, and later calls reuse it from there.
 */
package mobi.garlavel.gallery.explore.tag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.extras.utils.TintUtils;

import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.orm.model.RecentTag;

public final class RecentTagsAdapter extends BaseAdapter {

    /**
     * The list is kept as passed in, not copied here. Its current size and items are read on every
     * call.
     */
    private final List<RecentTag> tags;
    private Context context;

    public RecentTagsAdapter(Context context, List<RecentTag> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public RecentTag getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecentTag item = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        TagRecentHolder holder;
        // A recycled `convertView` is assumed to carry a `TagRecentHolder` in its tag, which holds
        // only for views inflated by this method.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_list_item, parent, false);
            holder = new TagRecentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TagRecentHolder) convertView.getTag();
        }

        holder.setTitle(item.getTag());
        // The tinted drawable is rebuilt on every `getView` call, including for recycled rows.
        holder.setMark(TintUtils.getTintedDrawableFromResources(context, R.drawable.hashtag, R.color.white_30));
        return convertView;
    }

    /**
     * The package-private `titleView` is filled by `RecentTagsAdapter$TagRecentHolder_ViewBinding`
     * through `ButterKnife.bind` in the constructor.
     */
    public static final class TagRecentHolder {

        @BindView(R.id.title)
        TextView titleView;

        public TagRecentHolder(View root) {
            ButterKnife.bind(this, root);
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        public void setMark(Drawable markDrawable) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(markDrawable, null, null, null);
        }
    }
}
