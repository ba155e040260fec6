/*
 * Plain grid thumb holder that keeps its data item and binds its background and image views.
 */
package mobi.garlavel.gallery.grid;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.garlavel.R;

/**
 * Common {@link RecyclerView.ViewHolder} for grid thumbs
 *
 * @param <D> type of data
 */
public class ViewHolder<D> extends RecyclerView.ViewHolder {
	public D content;
	@BindView(R.id.thumbBackground)
	public View background;
	@BindView(R.id.thumb)
	public ImageView image;

	public ViewHolder(@NonNull View itemView) {
		super(itemView);
	}

	public void bind(D content) {
		this.content = content;
		// The view fields stay null until bind() is first called, because binding happens here
		// rather than in the constructor.
		ButterKnife.bind(this, itemView);
	}
}
