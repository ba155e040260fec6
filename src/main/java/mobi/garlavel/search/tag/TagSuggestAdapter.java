/*
 * Shows tag suggestions from a TagsFeed in a RecyclerView. Each row is bound with the tag name,
 * its use count shortened by a helper and a hashtag icon tinted at a low white, and each row's
 * holder gets the click listener passed to the constructor.
 */
package mobi.garlavel.search.tag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.extras.utils.TintUtils;

import mobi.garlavel.R;
import mobi.garlavel.gallery.FeedAdapter;
import mobi.garlavel.rest.content.Tag;
import mobi.garlavel.rest.content.TagsFeed;
import mobi.garlavel.util.GarlaVelUtils;

public class TagSuggestAdapter extends FeedAdapter<Tag, TagsFeed> {
	private Context context;
	private View.OnClickListener clickListener;

	public TagSuggestAdapter(Context context, View.OnClickListener clickListener) {
		super(context);
		this.context = context;
		this.clickListener = clickListener;
	}

	@Override
	protected TagsFeed initializeFeedContainer() {
		return new TagsFeed();
	}

	@Override
	public int getItemCount() {
		// The count comes straight from the inherited items list, with no extra header or footer
		// rows added.
		return items.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof TagViewHolder) {
			Tag tag = (Tag) getItem(position).data;
			// A new tinted drawable is built on every bind rather than once for the whole adapter.
			Drawable drawable = TintUtils.getTintedDrawableFromResources(context, R.drawable.hashtag, R.color.white_30);
			((TagViewHolder) holder).bind(tag, clickListener, tag.getTag(), GarlaVelUtils.positiveNumberShortyConvert(tag.getUses()), drawable);
		}
	}

	@NonNull
	@Override
	public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false);
		return new TagViewHolder(view);
	}

	@Override
	public long getItemId(int position) {
		// The id is the adapter position, so an item's id shifts when items before it are added or
		// removed.
		return position;
	}

}
