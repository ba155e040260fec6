/*
 * Controls a YouTube item in the new gallery. attach finds the content container, preview image
 * and play button before the parent attach runs; the loaded preview arrives in onLoadSuccess and
 * Glide draws it into the image. detach cancels that load and resets the image, then drops the
 * view references after the parent detach. The item counts as loaded only while the image holds a
 * drawable, and the play button leaves the app through an ACTION_VIEW intent.
 */
package mobi.garlavel.gallery_new.items.controllers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable
import mobi.garlavel.gallery.items.controllers.ErrorState
import mobi.garlavel.gallery.items.controllers.ShownState
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController

/**
 * Shows the preview of a YouTube video in the new gallery; the play button opens the video itself
 * outside the app.
 */
class NewYoutubeVideoContentViewController @Inject constructor(
    eventListener: NewGalleryViewItemEventListener,
    fragment: NewGalleryFragment,
    activity: FragmentActivity,
    authorHeaderTypeCriterion: NewAuthorHeaderTypeCriterion,
    galleryAnalyticsEventsManager: GalleryAnalyticsEventsManager,
    thumbViewController: NewThumbViewController,
    downloadConnectionObservable: ContentDownloadConnectionObservable,
    subscribeButtonViewController: NewSubscribeButtonViewController,
    adapterItemDelegate: AdapterItemDelegate,
    blurItemControllerFactory: NewBlurItemControllerFactory,
    thumbDecoratorFactory: NewThumbDecoratorFactory,
    pagerScrollNotifier: NewPagerScrollNotifier,
    headerActionsPresenter: NewHeaderActionsPresenter,
    bottomPanelPresenter: GarlaVelItemBottomPanelPresenter,
    private val itemsLayoutProvider: ItemsLayoutProvider,
    itemTouchPresenter: ItemTouchPresenter,
    contentViewedTimeManager: ContentViewedTimeManager,
    forceUpdateCriterion: ForceUpdateCriterion,
    withoutThumbnailsVideoCriterion: WithoutThumbnailsVideoCriterion
) : NewGarlaVelLoaderViewController<Any>(
    eventListener, fragment, activity, authorHeaderTypeCriterion, galleryAnalyticsEventsManager,
    thumbViewController, downloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate,
    blurItemControllerFactory, thumbDecoratorFactory, pagerScrollNotifier, headerActionsPresenter,
    bottomPanelPresenter, itemTouchPresenter, contentViewedTimeManager, forceUpdateCriterion,
    withoutThumbnailsVideoCriterion
) {

    // These references are set only between attach and detach; outside that window they are null,
    // so every use goes through a safe call.
    private var contentContainer: View? = null
    private var imageView: ImageView? = null
    private var playButton: View? = null

    override fun getLayoutId(): Int = itemsLayoutProvider.youTubeLayout

    override fun getContentView(): View? = contentContainer

    override fun getRootContentView(): View? = imageView

    // False before attach, after detach, and until Glide has set a drawable.
    override fun isContentLoaded(): Boolean = imageView?.drawable != null

    override fun attach(view: View) {
        contentContainer = view.findViewById(R.id.contentContainer)
        imageView = view.findViewById(R.id.image)
        // A layout without the play button gets no click listener, so the video cannot be opened
        // from it.
        playButton = view.findViewById<View>(R.id.youtubePlay)?.apply { setOnClickListener { openVideo() } }
        // The fields are assigned first, so any getter the parent's attach calls returns the views
        // instead of null.
        super.attach(view)
    }

    override fun detach() {
        imageView?.let {
            // Clearing the Glide request keeps a pending preview from landing on a view that may
            // next show another item.
            Glide.with(it).clear(it)
            it.setImageDrawable(null)
            it.visibility = View.GONE
        }
        playButton?.setOnClickListener(null)
        super.detach()
        // References are dropped only after super.detach, so the parent can still reach the views
        // through the getters while it detaches.
        contentContainer = null
        imageView = null
        playButton = null
    }

    // The downloaded preview (a file or bitmap) is shown; without one the content url is used.
    override fun onLoadSuccess(data: Any?) {
        // With no image view attached the result is ignored and the state is left unchanged.
        val target = imageView ?: return
        // For example, null data with a content url loads that url; null data and no url ends in
        // the error state with no throwable.
        val source: Any? = data ?: content?.url
        if (source == null) {
            setContentState(ErrorState(null, "video preview not found"))
            return
        }
        Glide.with(target).load(source).into(target)
        setContentState(ShownState)
    }

    private fun openVideo() {
        // The video url is preferred over the content url; with neither, or with no content, the
        // tap does nothing.
        val url = content?.video?.url ?: content?.url ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // When no app can open the url, the failure goes down the same path as a failed load,
            // with the exception's message.
            onLoadFailed(null, e.localizedMessage)
        }
    }
}
