package mobi.garlavel.gallery.items.controllers

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.view.AugmentedGestureListener
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.OverlayController
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.header.AuthorHeaderTypeCriterion
import mobi.garlavel.gallery.items.blur.BlurItemControllerFactory
import mobi.garlavel.gallery.items.controllers.header.HeaderActionsPresenter
import mobi.garlavel.gallery.items.controllers.thumb.ThumbViewController
import mobi.garlavel.gallery.items.controllers.thumb.decorator.ThumbDecoratorFactory
import mobi.garlavel.gallery.items.recycleview.GalleryContentController
import mobi.garlavel.gallery.scroll.PagerScrollNotifier
import mobi.garlavel.gallery.subscriptions.SubscribeButtonViewController
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Shows app content: the web page at the app url of the content, in a web view. Scrolling inside
 * the page is allowed only when the content says so.
 */
class AppContentViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    authorHeaderTypeCriterion: AuthorHeaderTypeCriterion,
    galleryAnalyticsEventsManager: GalleryAnalyticsEventsManager,
    thumbViewController: ThumbViewController,
    contentDownloadConnectionObservable: ContentDownloadConnectionObservable,
    subscribeButtonViewController: SubscribeButtonViewController,
    augmentedGestureListener: AugmentedGestureListener,
    overlayController: OverlayController,
    galleryAdapterItemsDelegate: AdapterItemDelegate,
    innerAnalytic: InnerAnalytic,
    trackingValueProvider: TrackingValueProvider,
    galleryContentData: GalleryContentData,
    blurItemControllerFactory: BlurItemControllerFactory,
    thumbDecoratorFactory: ThumbDecoratorFactory,
    achievementsSystemCriterion: AchievementsSystemCriterion,
    pagerScrollNotifier: PagerScrollNotifier,
    headerActionsPresenter: HeaderActionsPresenter,
    forceUpdateCriterion: ForceUpdateCriterion,
    galleryContentController: GalleryContentController,
    verticalFeedCriterion: VerticalFeedCriterion,
    withoutThumbnailsVideoCriterion: WithoutThumbnailsVideoCriterion
) : GarlaVelLoaderViewController<Any>(
    galleryViewItemEventListener,
    galleryFragment,
    activity,
    authorHeaderTypeCriterion,
    galleryAnalyticsEventsManager,
    thumbViewController,
    contentDownloadConnectionObservable,
    subscribeButtonViewController,
    augmentedGestureListener,
    overlayController,
    galleryAdapterItemsDelegate,
    innerAnalytic,
    trackingValueProvider,
    galleryContentData,
    blurItemControllerFactory,
    thumbDecoratorFactory,
    achievementsSystemCriterion,
    pagerScrollNotifier,
    headerActionsPresenter,
    forceUpdateCriterion,
    galleryContentController,
    verticalFeedCriterion,
    withoutThumbnailsVideoCriterion
) {

    private var contentContainer: View? = null
    private var webView: WebView? = null
    private var pageLoaded = false

    override fun getLayoutId(): Int = R.layout.gallery_old_app

    override fun getContentView(): View? = webView

    override fun getContainerView(): View? = contentContainer

    override fun isContentLoaded(): Boolean = pageLoaded

    override fun attach(view: View) {
        contentContainer = view.findViewById(R.id.contentContainer)
        webView = view.findViewById(R.id.appWebView)
        super.attach(view)
    }

    override fun detach() {
        webView?.apply {
            stopLoading()
            webViewClient = WebViewClient()
            loadUrl("about:blank")
            visibility = View.GONE
        }
        pageLoaded = false
        super.detach()
        contentContainer = null
        webView = null
    }

    override fun onLoadSuccess(data: Any?) {
        val url = content?.app?.url
        if (url.isNullOrEmpty()) {
            setState(ErrorState(null, "app url not found"))
            return
        }
        loadApp(url, content?.app?.isScrollAllowed == true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadApp(url: String, scrollAllowed: Boolean) {
        val view = webView ?: return
        view.settings.javaScriptEnabled = true
        view.isVerticalScrollBarEnabled = scrollAllowed
        view.isHorizontalScrollBarEnabled = scrollAllowed
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, finishedUrl: String?) {
                pageLoaded = true
                setState(ShownState)
            }
        }
        view.loadUrl(url)
    }
}
