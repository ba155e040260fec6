/*
 * Shows the signed-in user's own approved, non-abused content in a grid and lets the user pick one
 * item, which is handed to the main coordinator as a result. requestFeed builds the user-timeline
 * request that loads the grid. Both onViewCreated and retryLoad start loading through refreshFeed.
 * A tap on an item that is not flagged as abused closes the screen and passes that item on under
 * REQUEST_CONTENT_KEY.
 */
package mobi.garlavel.profile.mycontent

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gnext.x.R
import javax.inject.Inject
import mobi.garlavel.fragment.GridFeedFragment
import mobi.garlavel.gallery.AbstractContentFragment
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.auth.AuthSessionManager
import app.navigation.MainCoordinator
import params.RequestParamsBuilder

class ContentChooserGridFragment : GridFeedFragment() {
    @Inject
    lateinit var authSessionManager: AuthSessionManager

    @Inject
    lateinit var rootNavigationController: MainCoordinator

    override fun createFeedAdapter(): ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed> {
        return ExploreItemFeedAdapter(
            this,
            R.layout.content_staggeredgrid_item,
            this
        )
    }

    override fun getFeedKey(): String {
        return FEED_KEY
    }

    /**
     * The position must point at a loaded item, because the adapter and the item lookup are both
     * force-unwrapped. Tapping an abused item does nothing at all.
     */
    override fun onItemClick(position: Int) {
        val gridAdapter = feedAdapter!!
        val content = gridAdapter.getFeedItem(position)!!.item
        if (!content.isAbused) {
            // The coordinator exits first and then receives the chosen item as the result.
            rootNavigationController.exit()
            rootNavigationController.setResult(REQUEST_CONTENT_KEY, content!!)
        }
    }

    override fun retryLoad() {
        refreshFeed()
    }

    override fun getEmptyText(): String = getString(R.string.profile_no_memes)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        supportActionBar!!.title = getString(R.string.feed_my_memes_title)
        refreshFeed()
    }

    protected override fun <K : AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> requestFeed(
        prev: String?,
        next: String?,
        tag: String,
        httpHandler: GarlaVelRestCallback<GarlaVelFeed, K>
    ): Boolean {
        // With no signed-in uid, no request is made. TextUtils.isEmpty treats both null and "" as
        // empty, so false tells the caller that nothing is loading.
        val userId = authSessionManager.authSession.uid
        if (TextUtils.isEmpty(userId)) {
            return false
        }
        GarlaVelRestRequest.Timelines.getUser(
            this as K,
            tag,
            userId,
            FEED_SORT,
            prev,
            next,
            RequestParamsBuilder().apply {
                put("shot_status", "approved")
                putBoolean("is_abused", false)
            }.build(),
            httpHandler
        )
        return true
    }

    companion object {
        /**
         * Returned by getFeedKey to tell this feed apart from other grid feeds.
         */
        private const val FEED_KEY = "users.get.content.chooser"

        // Newest first, as the profile grid asks for a user's timeline.
        private const val FEED_SORT = "new"

        private const val REQUEST_CONTENT_KEY =
            "ContentChooserGridFragment.REQUEST_CONTENT_KEY"
    }
}
