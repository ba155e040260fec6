/*
 * Grid cell holder that draws a colored rounded placeholder sized to the item's aspect ratio, then
 * loads the thumbnail bitmap with Glide into a rounded target and fades it in over the
 * placeholder. bind() chooses between a full rebind for a new provider and a light refresh when
 * equals() matches the current one. onRecycle() cancels the request and nulls provider, which the
 * target checks so a late result is dropped. Subclasses adjust behavior through bindThumb,
 * getTargetAlpha and the three provider hooks.
 */
package mobi.garlavel.gallery.grid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.gallery.thumb.ThumbProvider;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.DynamicHeightImageView;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.glide.target.RoundedImageTarget;
import mobi.garlavel.view.drawable.RoundRectDrawable;

public class RecyclerViewThumbHolderBase<T extends ThumbProvider> extends RecyclerViewBaseHolder<AdapterItem> {

	@SuppressWarnings("NotNullFieldNotInitialized")
	@NonNull
	protected final Context context;

	@SuppressWarnings("NotNullFieldNotInitialized")
	@NonNull
	protected final Fragment fragment;
	/**
	 * A color of 0 means no placeholder color was given and is replaced by a random thumb
	 * background color; any other value, such as 0xFF202020, is returned unchanged.
	 */
	@ColorInt
	protected static int resolveThumbColor(Context context, @ColorInt int color) {
		return (color == 0) ? GarlaVelUtils.getRandomThumbBackgroundColor(context) : color;
	}

	@BindInt(R.integer.animation_duration_150)
	protected int mAnimationDuration;

	@BindDimen(R.dimen.default_thumb_size)
	protected int mDefaultSize;

	@BindDimen(R.dimen.grid_corner_radius)
	protected int cornerRadius;

	@BindView(R.id.thumbContainer)
	protected FrameLayout container;

	@BindView(R.id.background)
	protected DynamicHeightImageView background;

	@BindView(R.id.thumb)
	protected DynamicHeightImageView image;

	/**
	 * Set in bind() and cleared in onRecycle(); null means no item is bound.
	 */
	@Nullable
	protected T provider;

	protected final Point defaultSize;

	private final RoundRectDrawable placeholderDrawable;
	protected final Target<Bitmap> thumbTarget;

	protected final BackgroundHideListener animationListener;


	public RecyclerViewThumbHolderBase(@NonNull Fragment fragment, View itemView, RecyclerOnHolderClickListener onHolderClickListener) {
		super(itemView, onHolderClickListener);

		this.fragment = fragment;
		this.context = itemView.getContext().getApplicationContext();
		// Must run before the lines below: cornerRadius and mDefaultSize are filled by this
		// binding and are 0 until then.
		ButterKnife.bind(this, itemView);
		placeholderDrawable = new RoundRectDrawable();
		placeholderDrawable.setRadius(cornerRadius);
		this.animationListener = new BackgroundHideListener();
		this.defaultSize = new Point(mDefaultSize, mDefaultSize);

		thumbTarget = new RoundedImageTarget(image) {

			@Override
			public void onLoadStarted(Drawable placeholder) {
				super.onLoadStarted(placeholder);
				background.setVisibility(View.VISIBLE);
				image.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onResourceReady(Bitmap data, Transition<? super Bitmap> transition) {
				if (provider == null) {
					// The holder was recycled before the load finished: ignore the stale image
					return;
				}
				super.onResourceReady(data, transition);
				image.setVisibility(View.VISIBLE);
				// If the target is already animating, the background is hidden at once; otherwise
				// the image fades from alpha 0.1 to getTargetAlpha() and animationListener hides
				// the background when the fade ends.
				if (isAnimating()) {
					background.setVisibility(View.INVISIBLE);
				} else {
					AnimationUtils.animateFadeIn(image, mAnimationDuration, animationListener, 0.1f, getTargetAlpha());
				}
			}
		}.withCornerRadius(cornerRadius);
	}

	protected void loadImage(@NonNull String url) {
		Glide.with(fragment).asBitmap().load(url).into(thumbTarget);
	}

	protected void bindThumb(@NonNull T provider) {
		// Prefers the proportional thumb URL and falls back to getThumbUrl(true) when that is
		// null.
		loadImage(provider.getProportionalThumbUrl() == null
				  ? provider.getThumbUrl(true)
				  : provider.getProportionalThumbUrl());
	}

	@Override
	public void onRecycle() {
		AnimationUtils.clearViewAnimation(image);
		image.setAlpha(getTargetAlpha());
		image.setImageDrawable(null);
		// Cancels any pending request on thumbTarget; provider is then nulled so a result that
		// still arrives is ignored by onResourceReady.
		Glide.with(fragment).clear(thumbTarget);
		provider = null;
	}

	@Override
	public void bind(AdapterItem item, int position) {

		T newProvider = (T) item.data;
		// For an equal item the placeholder and reload are skipped; only the hooks run and the
		// image alpha is reset to the target.
		if (provider != null && provider.equals(newProvider)) {
			//The same meme
			onSameProvider(newProvider);
			onBindExtras(newProvider);
			image.setAlpha(getTargetAlpha());

		} else {

			// Assigned before the hooks and the load so both see the new provider and
			// onResourceReady accepts its result.
			provider = newProvider;

			onNewProvider(newProvider);

			onBindExtras(newProvider);

			//Show placeholder
			Point thumbSize = newProvider.getProportionalThumbSize() != null
							  ? newProvider.getProportionalThumbSize()
							  : (newProvider.getContentSize() == null ? defaultSize : newProvider.getContentSize());

			// Size falls back from proportional thumb size to content size to the square default;
			// for 400x600 the ratio is 600/400 = 1.5, and both views get that height ratio.
			float ratio = (float) thumbSize.y / thumbSize.x;

			placeholderDrawable.setColor(resolveThumbColor(context, newProvider.getThumbPlaceholderColor()));
			placeholderDrawable.setSize(thumbSize.x, thumbSize.y);
			background.setImageDrawable(placeholderDrawable);
			background.setHeightRatio(ratio);
			image.setHeightRatio(ratio);
			// Cancels any running fade before restoring alpha and starting the new load.
			AnimationUtils.clearViewAnimation(image);
			image.setAlpha(getTargetAlpha());

			bindThumb(newProvider);
		}
	}

	/**
	 * Alpha the image rests at and fades up to; subclasses may return less than 1.
	 */
	protected float getTargetAlpha() {
		return 1;
	}

	protected void onNewProvider(T provider){

	}

	protected void onSameProvider(T provider){

	}

	protected void onBindExtras(T provider) {

	}

	private class BackgroundHideListener extends AnimatorListenerAdapter {

		@Override
		public void onAnimationEnd(Animator animator) {
			// hide placeholder
			background.setVisibility(View.INVISIBLE);
		}
	}
}
