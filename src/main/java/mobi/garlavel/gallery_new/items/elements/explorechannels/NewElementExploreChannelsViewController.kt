package mobi.garlavel.gallery_new.items.elements.explorechannels

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.explore.channel.ChannelParams
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery.items.elements.list.ElementTextListAdapter
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewHolder
import mobi.garlavel.gallery.items.elements.utils.ExtraElementsPayloadUtil
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion

/**
 * The top channels of the feed, by name. A tap on a channel opens its grid.
 */
class NewElementExploreChannelsViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val elementWithListViewBinder: ElementWithListViewBinder,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val galleryItemsProvider: GalleryItemsProvider
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private var viewHolder: ElementWithListViewHolder? = null

    override fun getLayoutId(): Int = R.layout.fragment_element_headered_list

    override fun attach(view: View) {
        super.attach(view)
        val holder = ElementWithListViewHolder(view)
        viewHolder = holder
        elementWithListViewBinder.attach(holder)
        elementWithListViewBinder.setupHeader { it.bindTitle(holder.headerViewHolder, R.string.element_explore_channels_title) }
        val channels = ExtraElementsPayloadUtil.getItemExtraElement(galleryItemsProvider.itemsData, "top_channels")?.topChannels.orEmpty()
        setupList(holder, ElementTextListAdapter(channels.map { it.name.orEmpty() }) { position ->
            val channel = channels[position]
            activity.startActivity(Navigator.navigateToChannelGrid(activity, ChannelParams.builder().setId(channel.id).setName(channel.name).build()))
        })
        // The swipe hint shows only when tap-instead-swipe is off.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.headeredListSwipeToContinue))
    }

    override fun detach() {

        viewHolder?.let {
            elementWithListViewBinder.detach(it)
            it.unbind()
        }
        viewHolder = null
        super.detach()
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIEChannelsViewed()
        }
    }

    private fun setupList(holder: ElementWithListViewHolder, adapter: RecyclerView.Adapter<*>) {
        elementWithListViewBinder.setupList(holder) { list ->
            list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
        }
    }
}
