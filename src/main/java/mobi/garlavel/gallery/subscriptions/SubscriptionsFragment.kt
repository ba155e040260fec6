package mobi.garlavel.gallery.subscriptions

import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.MenuGalleryFragment
import mobi.garlavel.gallery.adapter.ReportItemType
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * The subscriptions timeline of the main menu in the older (pager) gallery. When the timeline is
 * empty the recommended-creators grid may stand in its place; its presenter reports an empty or
 * failed load back here.
 */
class SubscriptionsFragment : MenuGalleryFragment() {

    @Inject
    lateinit var subscriptionsToolbarController: IFeaturedCollectiveTabsToolbarController

    override fun getFromParam(): String {
        return SOURCE_SUBSCRIPTIONS
    }

    override fun getTrackingCategory(): String {
        return SOURCE_SUBSCRIPTIONS
    }

    override fun loadFeed(lastId: String?, cursor: String?, page: Int, handler: GarlaVelRestCallback<GarlaVelFeed, GalleryFragment>) {
        GarlaVelRestRequest.Timelines.getSubscriptions(this, requestTag, GALLERY_FEED_LIMIT, lastId, cursor, handler)
    }

    override fun onPageSwiped(oldPosition: Int, newPosition: Int) {
        super.onPageSwiped(oldPosition, newPosition)
        // Only forward moves are reported; a first selection of 5 is reported as 4 to 5.
        if (oldPosition < newPosition) {
            val positionForTrack: Int = if (oldPosition == -1) newPosition - 1 else oldPosition
            swipeAnalytics.onSwiped(positionForTrack, newPosition)
            unreadPageHandler.handleUnreadPageSelected()
        }
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .addToolbarExtension(subscriptionsToolbarController)
    }

    /**
     * Shows the "no subscriptions" report, also when the recommended creators came back empty.
     */
    fun forceShowEmptyReport() {
        showReportError(R.string.users_list_subscriptions_empty, ReportItemType.EMPTY)
    }

    /**
     * The recommended creators could not be loaded: the connection error report is shown.
     */
    fun onFeedNetError() {
        showReportError(R.string.feed_no_internet_error, ReportItemType.ERROR)
    }

    companion object {
        private const val SOURCE_SUBSCRIPTIONS = "subs"

        @JvmStatic
        fun createInstance(arguments: Bundle?): SubscriptionsFragment {
            val f = SubscriptionsFragment()
            f.arguments = arguments
            return f
        }
    }
}
