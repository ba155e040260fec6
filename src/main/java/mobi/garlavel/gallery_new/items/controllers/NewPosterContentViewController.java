/*
 * Gallery item controller that shows a poster image. attach binds the layout's views with
 * ButterKnife before the superclass attach runs. When the loader superclass delivers content to
 * onLoadSuccess, a PosterImagePresenter is created from posterImageProvider for that object, the
 * image is placed and the content state becomes ShownState. Appear, zoom and layout events are
 * forwarded to the presenter while it exists. detach clears and drops the presenter, hides the
 * views, runs the superclass detach and unbinds last.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.ErrorState;
import mobi.garlavel.gallery.items.controllers.ShownState;
import mobi.garlavel.gallery.items.controllers.poster.PosterImagePresenter;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.poster.PosterImageProvider;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.view.UnbinderUtils;

/**
 * The content type is Object, so onLoadSuccess accepts any loaded value and lets
 * posterImageProvider choose a presenter for it.
 */
public class NewPosterContentViewController extends NewGarlaVelLoaderViewController<Object> {
	private final PosterImageProvider posterImageProvider;
	private final ItemsLayoutProvider itemsLayoutProvider;
	/**
	 * Null until the first successful load after an attach. detach resets it to null.
	 */
	private PosterImagePresenter posterPresenter;
	protected @BindView(R.id.contentContainer) View contentContainer;
	protected @BindView(R.id.image) ImageView imageView;
	/**
	 * Held from bind in attach until detach releases it, and then cleared.
	 */
	private @Nullable Unbinder unbinder;

	@Inject
	public NewPosterContentViewController(NewGalleryViewItemEventListener eventListener, NewGalleryFragment fragment, FragmentActivity activity,
										  NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
										  GalleryAnalyticsEventsManager galleryAnalyticsEventsManager,
										  NewThumbViewController thumbViewController, ContentDownloadConnectionObservable downloadConnectionObservable,
										  NewSubscribeButtonViewController subscribeButtonViewController, AdapterItemDelegate adapterItemDelegate,
										  NewBlurItemControllerFactory blurItemControllerFactory, NewThumbDecoratorFactory thumbDecoratorFactory,
										  NewPagerScrollNotifier newPagerScrollNotifier, PosterImageProvider posterImageProvider,
										  NewHeaderActionsPresenter headerActionsPresenter, GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
										  ItemsLayoutProvider itemsLayoutProvider, ItemTouchPresenter itemTouchPresenter,
										  ContentViewedTimeManager contentViewedTimeManager, ForceUpdateCriterion forceUpdateCriterion,
										  WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
		super(eventListener, fragment, activity, authorHeaderTypeCriterion, galleryAnalyticsEventsManager, thumbViewController, downloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate, blurItemControllerFactory, thumbDecoratorFactory, newPagerScrollNotifier, headerActionsPresenter, bottomPanelPresenter, itemTouchPresenter, contentViewedTimeManager, forceUpdateCriterion, withoutThumbnailsVideoCriterion);
		this.posterImageProvider = posterImageProvider;
		this.itemsLayoutProvider = itemsLayoutProvider;
	}

	/**
	 * The presenter is created once, from the first object shown. Later calls reuse it and only
	 * place the new object. It is synced to the current appeared flag because the item may already
	 * be visible when loading finishes.
	 */
	private void showPoster(@NonNull Object object) {
		if (posterPresenter == null) {
			posterPresenter = posterImageProvider.get(object);
			posterPresenter.attach(contentContainer, Bundle.EMPTY);
			posterPresenter.setAppeared(isAppeared());
		}
		posterPresenter.place(imageView, object);
		// The shown state is set only after the image has been handed to the presenter.
		setContentState(ShownState.INSTANCE);
	}

	@Override
	public int getLayoutId() {
		return itemsLayoutProvider.getPosterLayout();
	}

	@Override
	protected View getContentView() {
		return contentContainer;
	}

	@Override
	protected ImageView getRootContentView() {
		return imageView;
	}

	/**
	 * Reports loaded once any drawable is set on imageView. This needs imageView to be bound, so
	 * it is only meaningful between attach and detach.
	 */
	@Override
	public boolean isContentLoaded() {
		return imageView.getDrawable() != null;
	}

	/**
	 * Null content is treated as an error state carrying a message, and no presenter is created.
	 */
	@Override
	protected void onLoadSuccess(@Nullable Object content) {
		if (content != null) {
			showPoster(content);
		} else {
			setContentState(new ErrorState(null, "image object not found"));
		}
	}

	@Override
	public void onAppearedChanged(boolean show) {
		super.onAppearedChanged(show);
		if (posterPresenter != null) {
			posterPresenter.setAppeared(show);
		}
	}

	/**
	 * Zoom and layout changes are dropped when no presenter exists yet.
	 */
	@Override
	protected void onContentZoomed() {
		if (posterPresenter != null) {
			posterPresenter.onContentZoomed();
		}
	}

	@Override
	protected void onContentLayoutChanged() {
		if (posterPresenter != null) {
			posterPresenter.onContentMoved();
		}
	}

	@Override
	public void attach(View v) {
		// Binding comes first so that contentContainer, imageView and the inherited views are
		// populated before the presenter and the superclass attach use them.
		unbinder = ButterKnife.bind(this, v);
		// Re-attaches a presenter only if one still exists at this point. Otherwise one is created
		// lazily by showPoster.
		if (posterPresenter != null) {
			posterPresenter.attach(contentContainer, Bundle.EMPTY);
		}
		super.attach(v);
	}

	@Override
	public void detach() {
		// The presenter is cleared while imageView is still bound, then detached and dropped, so
		// the next load after a re-attach creates a fresh one.
		if (posterPresenter != null) {
			posterPresenter.clear(imageView);
			posterPresenter.detach();
			posterPresenter = null;
		}
		// progressView is used without a null check, so detach must run while the bindings from
		// attach are still in place.
		progressView.setVisibility(View.GONE);
		if (getRootContentView() != null) {
			getRootContentView().setVisibility(View.GONE);
		}
		super.detach();
		// Unbinding comes after super.detach because the steps above and the base detach may still
		// touch bound views. UnbinderUtils receives the possibly null unbinder as is.
		UnbinderUtils.unbind(unbinder);
		unbinder = null;
	}
}
