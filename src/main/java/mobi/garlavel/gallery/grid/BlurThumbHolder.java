/*
 * Grid thumbnail holder that sends thumbnail loading through a TargetBlurThumbLoader instead of
 * the base URL load, with images delivered to the inherited thumbTarget.
 */
package mobi.garlavel.gallery.grid;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.gallery.ContentPropertiesProvider;
import mobi.garlavel.gallery.thumb.ThumbProvider;
import mobi.garlavel.profile.settings.privacy.blur.TargetBlurThumbLoader;

public class BlurThumbHolder<T extends ThumbProvider & ContentPropertiesProvider> extends RecyclerViewThumbHolder<T> {

	private final TargetBlurThumbLoader<T> thumbLoader;

	public BlurThumbHolder(Fragment fragment, View itemView, RecyclerOnHolderClickListener onHolderClickListener) {
		super(fragment, itemView, onHolderClickListener);
		thumbLoader = new TargetBlurThumbLoader<>(fragment, thumbTarget);
	}

	@Override
	protected void bindThumb(@NonNull T provider) {
		// Overrides without calling super, so the provider's thumb URLs are not requested here;
		// the loader built in the constructor decides what reaches the target.
		thumbLoader.bind(provider);
	}
}
