package mobi.garlavel.gallery_new.items.controllers.exo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesButtonPresenter;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.rest.content.GarlaVel;

public class NewExoCopyrightAVContentViewController extends NewExoAVContentViewController {

	/**
	 * Set to VISIBLE or INVISIBLE on each bind; INVISIBLE keeps its layout space.
	 */
	@BindView(R.id.copyrightContainer)
	View copyrightContainer;

	/**
	 * Holds either a bundled drawable or an image loaded from the clip's logo URL.
	 */
	@BindView(R.id.copyright)
	ImageView copyrightView;

	@Inject
	public NewExoCopyrightAVContentViewController(NewGalleryViewItemEventListener itemsModel,
												  NewGalleryFragment galleryFragment,
												  FragmentActivity fragmentActivity,
												  NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
												  GalleryAnalyticsEventsManager contentActionLogger,
												  NewThumbViewController thumbViewController,
												  ContentDownloadConnectionObservable downloadConnectionProvider,
												  NewSubscribeButtonViewController subscribeButtonViewController,
												  AdapterItemDelegate adapterItemDelegate,
												  MediaCacheManager mediaCacheManager,
												  AudioController audioController,
												  SoundController soundController, NewPagerScrollNotifier pagerScrollNotifier,
												  NewSingleExoPlayerPresenter singleExoPlayer,
												  NewBlurItemControllerFactory blurItemControllerFactory,
												  NewThumbDecoratorFactory factory,
												  NewHeaderActionsPresenter headerActionsPresenter,
												  SubtitlesButtonPresenter subtitlesButtonPresenter,
												  ForceUpdateCriterion forceUpdateCriterion,
												  GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
												  ItemsLayoutProvider itemsLayoutProvider,
												  ItemTouchPresenter itemTouchPresenter,
												  ContentViewedTimeManager contentViewedTimeManager,
												  SideTapController sideTapController,
												  WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
		super(itemsModel, galleryFragment, fragmentActivity, authorHeaderTypeCriterion, contentActionLogger, thumbViewController, downloadConnectionProvider, subscribeButtonViewController, adapterItemDelegate, mediaCacheManager, audioController, soundController, pagerScrollNotifier, singleExoPlayer, blurItemControllerFactory, factory, headerActionsPresenter, subtitlesButtonPresenter, forceUpdateCriterion, bottomPanelPresenter, itemsLayoutProvider, itemTouchPresenter, contentViewedTimeManager, sideTapController, withoutThumbnailsVideoCriterion);
	}

	/**
	 * Null content leaves the current image as it is.
	 */
	private void applyCopyrightLogo(@Nullable GarlaVel content) {
		if (content == null) {
			return;
		}

		final String type = content.type;
		// A switch on a String throws NullPointerException when type is null.
		switch (type) {

			case "vine": {
				copyrightView.setImageResource(R.drawable.vine_shadow);
				break;
			}

			case "video_clip": {
				final String logoUrl = content.video_clip.logo_url;
				// An empty or null URL skips loading, so the view keeps whatever image it already
				// had.
				if (!TextUtils.isEmpty(logoUrl)) {
					Glide.with(copyrightView)
							.load(logoUrl)
							.into(copyrightView);
				}
				break;
			}

			case "coub": {
				copyrightView.setImageResource(R.drawable.coub_shadow);
				break;
			}

			default: {
				// Any type other than the three listed makes binding throw.
				throw new IllegalArgumentException("incorrect content type = " + type);
			}

		}
	}

	@Override
	protected void onBeforeBind() {
		super.onBeforeBind();
		final GarlaVel content = getContent();

		// The logo is applied for every supported type, but the container is visible only when
		// hasCopyrightUrl holds.
		applyCopyrightLogo(content);
		if (content != null && content.hasCopyrightUrl()) {
			copyrightContainer.setVisibility(View.VISIBLE);
		} else {
			copyrightContainer.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void detach() {
		// The pending load is cleared while the view is still bound, because super.detach ends by
		// unbinding the views.
		Glide.with(copyrightView).clear(copyrightView);
		// The drawable is also dropped, so a recycled view does not show the previous item's logo.
		copyrightView.setImageDrawable(null);
		super.detach();
	}
}
