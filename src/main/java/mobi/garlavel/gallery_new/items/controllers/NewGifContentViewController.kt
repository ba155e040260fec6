/*
 * Shows a GIF gallery item. When the base loader delivers a File, Glide decodes it into the GIF
 * view, and the GifDrawable is kept so playback can be started and stopped. Playback starts only
 * when the item is unfrozen and its page selected. Appearing, page selection and unfreezing try to
 * start it, while disappearing, deselection and freezing stop it. attach binds views before the
 * base attach, and detach clears the Glide request and the image before the base detach and
 * unbinding.
 */
package mobi.garlavel.gallery_new.items.controllers

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.`milavia`.bricks.Assert

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ViewTarget

import java.io.File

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
import mobi.garlavel.gallery_new.items.controllers.utils.VideoContentViewUtils
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController
import mobi.garlavel.util.glide.SimpleRequestListener
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.view.UnbinderUtils

class NewGifContentViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    authorHeaderTypeCriterion: NewAuthorHeaderTypeCriterion,
    galleryAnalyticsEventsManager: GalleryAnalyticsEventsManager,
    thumbViewController: NewThumbViewController,
    contentDownloadConnectionObservable: ContentDownloadConnectionObservable,
    subscribeButtonViewController: NewSubscribeButtonViewController,
    galleryAdapterItemsDelegate: AdapterItemDelegate,
    blurItemControllerFactory: NewBlurItemControllerFactory,
    thumbDecoratorFactory: NewThumbDecoratorFactory,
    pagerScrollNotifier: NewPagerScrollNotifier,
    headerActionsPresenter: NewHeaderActionsPresenter,
    garlaVelItemBottomPanelPresenter: GarlaVelItemBottomPanelPresenter,
    forceUpdateCriterion: ForceUpdateCriterion,
    itemTouchPresenter: ItemTouchPresenter,
    contentViewedTimeManager: ContentViewedTimeManager,
    withoutThumbnailsVideoCriterion: WithoutThumbnailsVideoCriterion,
    private val itemsLayoutProvider: ItemsLayoutProvider
) : NewGarlaVelLoaderViewController<File>(
    galleryViewItemEventListener,
    galleryFragment,
    activity,
    authorHeaderTypeCriterion,
    galleryAnalyticsEventsManager,
    thumbViewController,
    contentDownloadConnectionObservable,
    subscribeButtonViewController,
    galleryAdapterItemsDelegate,
    blurItemControllerFactory,
    thumbDecoratorFactory,
    pagerScrollNotifier,
    headerActionsPresenter,
    garlaVelItemBottomPanelPresenter,
    itemTouchPresenter,
    contentViewedTimeManager,
    forceUpdateCriterion,
    withoutThumbnailsVideoCriterion
) {

    // Read through BottomPanelHeightFunction and held by fastLazy instead of being fetched from
    // resources on every layout pass.
    private val bottomPanelHeight: Int by fastLazy(BottomPanelHeightFunction(activity))

    @Suppress("MemberVisibilityCanPrivate")
    @BindView(R.id.contentContainer)
    lateinit var contentContainer: View

    @Suppress("MemberVisibilityCanPrivate")
    @BindView(R.id.gif)
    lateinit var gifView: ImageView

    private var unbinder: Unbinder? = null
    // Set only once Glide reports the resource ready. Until then, start and stop calls do nothing.
    private var gifDrawable: GifDrawable? = null
    // Kept so detach can clear this exact Glide request.
    private var gifTarget: ViewTarget<ImageView, GifDrawable>? = null

    override fun getContentView(): View = contentContainer

    override fun getRootContentView(): View = gifView

    override fun setContentRatio(width: Int, height: Int) {
        super.setContentRatio(width, height)
        // After the base applies the ratio, this caps the content view's maximum height using the
        // header and bottom panel heights.
        VideoContentViewUtils.setConstraintMaxHeight(getContentView(), view, headerHeight, bottomPanelHeight)
    }

    override fun attach(view: View) {
        // Views are bound before super.attach so the lateinit fields behind the overridden view
        // getters are set when the base attach runs.
        unbinder = ButterKnife.bind(this, view)
        super.attach(view)
    }

    override fun detach() {
        // Clearing the target cancels any in-flight Glide load for this view before the references
        // and image are dropped.
        Glide.with(gifView).clear(gifTarget)
        gifTarget = null
        gifDrawable = null
        gifView.setImageDrawable(null)
        progressView.visibility = View.GONE
        getRootContentView().visibility = View.GONE
        // The base detach still sees the bound views, and unbinding comes last.
        super.detach()
        UnbinderUtils.unbind(unbinder)
        unbinder = null
    }

    override fun getLayoutId(): Int {
        return itemsLayoutProvider.oldGifLayout
    }

    // Detach clears the image, so this reports false again after the item is detached.
    override fun isContentLoaded(): Boolean = gifView.drawable != null

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        if (visible) {
            startGif()
        } else {
            stopGif()
        }
    }

    override fun onPageDeselected() {
        super.onPageDeselected()
        stopGif()
    }

    override fun onPageSelected() {
        super.onPageSelected()
        if (isAppeared) {
            startGif()
        }
    }

    override fun setFrozen(frozen: Boolean) {
        super.setFrozen(frozen)
        if (frozen) {
            stopGif()
        } else {
            if (isAppeared) {
                startGif()
            }
        }
    }

    // A null file becomes an ErrorState with no code. A non-null file starts the asynchronous
    // decode, and ShownState comes only from the Glide callback. The base handler runs afterwards
    // in both cases.
    override fun onLoadSuccess(data: File?) {
        data?.let { file ->
            loadGif(file)
        } ?: setContentState(ErrorState(null, GIF_NOT_FOUND_EXCEPTION))
        super.onLoadSuccess(data)
    }

    private fun stopGif() {
        gifDrawable?.stop()
    }

    private fun startGif() {
        // Callers handle appearance. This method also requires an unfrozen item and a selected
        // page.
        if (!isFrozen && isPageSelected) {
            gifDrawable?.start()
        }
    }

    private fun loadGif(file: File) {
        // The returned target is stored for detach.
        gifTarget = Glide.with(gifView)
            .asGif()
            .load(file)
            .addListener(object : SimpleRequestListener<GifDrawable>() {

                // A failed decode is reported as a load failure with no code and the exception's
                // message, and is then passed to Assert.fail.
                override fun onLoadError(e: GlideException?) {
                    this@NewGifContentViewController.onLoadFailed(null, e?.localizedMessage)
                    Assert.fail(e)
                }

                // Keeps the drawable so later start and stop calls can reach it, then marks the
                // content shown.
                override fun onResourceReady(resource: GifDrawable) {
                    gifDrawable = resource
                    setContentState(ShownState)
                }
            }).into(gifView)
    }

    private companion object {
        const val GIF_NOT_FOUND_EXCEPTION = "gif file not found"
    }
}
