/*
 * Holds the title and caption views of one search result row, with the row's data item in content,
 * whose type D is chosen by the user of the holder. The views are bound once, in the constructor.
 */
package mobi.garlavel.search;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.garlavel.R;

public class SearchItemHolder<D> extends RecyclerView.ViewHolder {

	/**
	 * The title id is taken from butterknife.R and the caption id from mobi.garlavel.R. The item
	 * layout must define both ids.
	 */
	@BindView(butterknife.R.id.title) protected TextView titleView;
	@BindView(R.id.caption) protected TextView captionView;

	/**
	 * Written and read by callers; nothing in this holder reads it.
	 */
	public D content;

	public SearchItemHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void setCaption(@Nullable String caption) {
		// TextUtils.isEmpty treats both null and "" as empty, and either one hides the caption
		// with GONE, which also frees its space. A non-empty caption sets the view back to
		// VISIBLE, which matters when a recycled row was hidden before.
		if (TextUtils.isEmpty(caption)) {
			captionView.setVisibility(View.GONE);
		} else {
			captionView.setVisibility(View.VISIBLE);
			captionView.setText(caption);
		}
	}

	/**
	 * Places the drawable to the left of the title at its own intrinsic size. Passing null removes
	 * the mark.
	 */
	public void setMark(Drawable verified) {
		titleView.setCompoundDrawablesWithIntrinsicBounds(verified, null, null, null);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
}
