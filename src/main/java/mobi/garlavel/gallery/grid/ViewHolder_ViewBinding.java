/*
 * Fills a ViewHolder's background and image fields from the item view and clears them again in
 * unbind().
 */
package mobi.garlavel.gallery.grid;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class ViewHolder_ViewBinding implements Unbinder {
	private ViewHolder holder;

	@UiThread
	public ViewHolder_ViewBinding(ViewHolder target, View source) {
		this.holder = target;

		// Each lookup throws if the id is missing from the layout.
		target.background = Utils.findRequiredView(source, R.id.thumbBackground, "field 'background'");
		target.image = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'image'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ViewHolder target = this.holder;
		// A second unbind() throws, since the holder reference is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.holder = null;

		target.background = null;
		target.image = null;
	}
}
