package mobi.garlavel.search.tag;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.Tag;
import mobi.garlavel.search.SearchItemHolder;

/**
 * A row of the tag suggestions: the tag, how often it is used and the hashtag mark. The row's view
 * carries the holder as its tag, so a click listener finds the tag through it.
 */
public class TagViewHolder extends SearchItemHolder<Tag> {

	public TagViewHolder(View itemView) {
		super(itemView);
	}

	public void bind(Tag tag, View.OnClickListener clickListener, String title, @Nullable String caption, Drawable mark) {
		content = tag;
		setTitle(title);
		setCaption(caption);
		setMark(mark);
		itemView.setTag(this);
		itemView.setOnClickListener(clickListener);
	}
}
