/*
 * Shows the gallery for one channel and loads its feed pages through a DefaultFeedLoader whose
 * loadFeed delegates to loadChannelFeed. The channel is fetched by id when the params carry one,
 * or otherwise by name as a tag, with the prev and next cursors passed as fromId and toId. For
 * refer values 2, 4 and 8, the source parameter and tracking category are channel-specific; other
 * values defer to the parent fragment.
 */
package mobi.garlavel.gallery_new.explore.channel

import android.annotation.SuppressLint
import android.os.Bundle
import feed.DefaultFeedLoader
import feed.FeedLoader
import mobi.garlavel.gallery.explore.channel.ChannelParams
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.explore.NewExploreItemGalleryFragment
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

class NewChannelGalleryFragment : NewExploreItemGalleryFragment<ChannelParams>() {

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        // The anonymous loader is bound to this fragment, and every page request goes through its
        // loadFeed.
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            override fun loadFeed(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
            ) {
                // prev becomes fromId and next becomes toId, in that order.
                loadChannelFeed(prev, next, limit, handler)
            }
        }
    }

    private fun loadChannelFeed(
        fromId: String?,
        toId: String?,
        limit: Int,
        handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
    ) {
        // Id wins when both id and name are set; if both are null or empty, no request is made and
        // the handler is never called.
        when {
            !exploreItemParams.id.isNullOrEmpty() ->
                GarlaVelRestRequest.Channels.getChannelById(this, feedTaskKey, exploreItemParams.id, limit, fromId, toId, handler)
            // For example, with an empty id and the name "cats", getChannelByTag is called with
            // "cats".
            !exploreItemParams.name.isNullOrEmpty() ->
                GarlaVelRestRequest.Channels.getChannelByTag(this, feedTaskKey, exploreItemParams.name, limit, fromId, toId, handler)
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun getFromParam(): String {
        // For example, refer 4 with the name "cats" gives "channel:cats", while refer 1 uses the
        // parent's value.
        return when (getRefer()) {
            2,
            4,
            8 -> "channel:${exploreItemParams.name}"
            else -> super.getFromParam()
        }
    }

    fun getRefer(): Int {
        return exploreItemParams.refer
    }

    override fun getTrackingCategory(): String {
        // This uses the same refer set as getFromParam; change both together so the source and the
        // tracking category agree.
        return when (getRefer()) {
            2,
            4,
            8 -> "channel"
            else -> super.getTrackingCategory()
        }
    }

    override fun getTrackingValue(): String? = exploreItemParams.name

    override fun getToolbarTitle(): String = exploreItemParams.name

    companion object {

        fun newInstance(args: Bundle?): NewChannelGalleryFragment {
            return NewChannelGalleryFragment().apply {
                // The Bundle is stored as the fragment's arguments unchanged, so the framework
                // keeps it if the fragment is recreated.
                arguments = args
            }
        }
    }

}
