package mobi.garlavel.gallery

import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.gallery.collective.ICollectivePromoPopupController
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * The collective feed of the main menu in the older (pager) gallery. The first request may start
 * at the content a notification pointed to; the first loaded feed may show the collective promo.
 */
class CollectiveFragment : MenuGalleryFragment() {

    @Inject
    lateinit var featuredCollectiveTabsToolbarController: IFeaturedCollectiveTabsToolbarController

    @Inject
    lateinit var collectivePromoPopupController: ICollectivePromoPopupController

    private var promoChecked = false

    override fun getFromParam(): String {
        return SOURCE_COLLECTIVE
    }

    override fun getTrackingCategory(): String {
        return SOURCE_COLLECTIVE
    }

    override fun loadFeed(lastId: String?, cursor: String?, page: Int, handler: GarlaVelRestCallback<GarlaVelFeed, GalleryFragment>) {
        // The initial content id is used by the first load only: it is taken out of the arguments,
        // so later loads (paging, refresh) pass null.
        val bundle: Bundle? = arguments
        val contentId = bundle?.getString(EXTRA_INITIAL_CONTENT_ID)
        bundle?.remove(EXTRA_INITIAL_CONTENT_ID)
        // A page before the first one is asked with its cursor and the "prev" direction, a page
        // after the last one with its cursor and "next".
        val direction = if (lastId != null) DIRECTION_PREV else DIRECTION_NEXT
        GarlaVelRestRequest.Feeds.getCollective<GalleryFragment>(this, requestTag, 0, direction, lastId ?: cursor, contentId, handler)
    }

    override fun handleFeedUpdated(currentPosition: Int, feed: GarlaVelFeed?) {
        super.handleFeedUpdated(currentPosition, feed)
        if (!promoChecked && feed != null && !feed.isEmpty) {
            promoChecked = true
            collectivePromoPopupController.onCollectiveFirstElementLoaded()
        }
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .addToolbarExtension(featuredCollectiveTabsToolbarController)
    }

    override fun onStart() {
        super.onStart()
        collectivePromoPopupController.attach()
    }

    override fun onStop() {
        collectivePromoPopupController.detach()
        super.onStop()
    }

    companion object {
        private const val SOURCE_COLLECTIVE = "coll"
        private const val DIRECTION_PREV = "prev"
        private const val DIRECTION_NEXT = "next"
        private const val EXTRA_INITIAL_CONTENT_ID = "mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID"

        @JvmStatic
        fun createInstance(arguments: Bundle?): CollectiveFragment {
            val f = CollectiveFragment()
            f.arguments = arguments
            return f
        }
    }
}
