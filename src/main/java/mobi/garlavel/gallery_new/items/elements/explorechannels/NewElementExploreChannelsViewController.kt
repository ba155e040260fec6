/*
 * Lists the top channels carried in the gallery's extra elements as a horizontal row of names,
 * through the list base controller, which asks for the adapter on every attach. It passes Unit as
 * its payload type and does not override payloadData, so no payload is observed and the list
 * reflects itemsData as read at attach time. A tap on a name starts the channel grid activity for
 * that channel.
 */
package mobi.garlavel.gallery_new.items.elements.explorechannels

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.explore.channel.ChannelParams
import mobi.garlavel.gallery.items.elements.list.ElementTextListAdapter
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.items.elements.utils.ExtraElementsPayloadUtil
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery_new.items.elements.list.NewElementWithListViewController

/**
 * The top channels of the feed, by name. A tap on a channel opens its grid.
 */
class NewElementExploreChannelsViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    elementWithListViewBinder: ElementWithListViewBinder,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val galleryItemsProvider: GalleryItemsProvider
) : NewElementWithListViewController<Unit>(
    galleryViewItemEventListener, galleryFragment, activity, elementWithListViewBinder, tapInsteadSwipeCriterion,
    R.string.element_explore_channels_title
) {

    override fun listAdapter(): RecyclerView.Adapter<*> {
        // A missing top_channels element and a null channel list both yield an empty list, so the
        // row is then empty rather than failing.
        val channels = ExtraElementsPayloadUtil.getItemExtraElement(galleryItemsProvider.itemsData, "top_channels")?.topChannels.orEmpty()
        // Names and channels share indices: with three channels, a tap at position 1 opens
        // channels[1]. A null name is shown as an empty string but is still passed as null to the
        // params.
        return ElementTextListAdapter(channels.map { it.name.orEmpty() }) { position ->
            val channel = channels[position]
            activity.startActivity(Navigator.navigateToChannelGrid(activity, ChannelParams.builder().setId(channel.id).setName(channel.name).build()))
        }
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIEChannelsViewed()
        }
    }
}
