/*
 * Shows the trending comments from the gallery's extra elements as a horizontal row of texts in
 * the headered list layout, set up directly rather than through a list binder. Attach sets the
 * title, builds the list and restores its scroll state from the view state holder. Detach saves
 * that state under the same tag and drops the adapter. Taps on a comment do nothing.
 */
package mobi.garlavel.gallery_new.items.elements.trandingcomments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.list.ElementTextListAdapter
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentsCommentBinder
import mobi.garlavel.gallery.items.elements.utils.ExtraElementsPayloadUtil
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.main.NavigationControllerProxy

/**
 * The trending comments of the feed, by text, in the new gallery. The list keeps its scroll state
 * across the element's re-attaches.
 */
class NewElementsTrendingCommentsViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val viewStateHolder: FragmentViewStateHolder,
    private val commentBinder: TrendingCommentsCommentBinder,
    private val innerEventsTracker: InnerEventsTracker,
    private val galleryItemsProvider: GalleryItemsProvider,
    private val navigationControllerProxy: NavigationControllerProxy,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private var list: RecyclerView? = null

    override fun getLayoutId(): Int = R.layout.fragment_element_headered_list

    override fun attach(view: View) {
        super.attach(view)
        view.findViewById<TextView>(R.id.headeredListTitle)?.setText(R.string.element_trending_comments_title)
        // A missing trending_comments element or a null comment list gives an empty row. The
        // comments are read once per attach, so changes show only on the next attach.
        val comments = ExtraElementsPayloadUtil.getItemExtraElement(galleryItemsProvider.itemsData, "trending_comments")?.comments.orEmpty()
        list = view.findViewById<RecyclerView>(R.id.headeredList)?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Null comment texts become empty strings, and the click handler is empty, so taps are
            // ignored.
            adapter = ElementTextListAdapter(comments.map { it.text.orEmpty() }) {}
            // State is restored after the layout manager and adapter are in place, so a saved
            // scroll position has a filled list to apply to.
            viewStateHolder.restoreState(LIST_STATE_TAG, this)
        }
        elementItemDecorator.decorate(view)
        // The swipe hint shows only when tap-instead-swipe is off.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.headeredListSwipeToContinue))
    }

    override fun detach() {
        list?.let {
            // State is saved before the adapter is cleared, while the list still holds its scroll
            // position.
            viewStateHolder.saveState(LIST_STATE_TAG, it)
            // Clearing the adapter lets the RecyclerView release its item views once the element
            // is detached.
            it.adapter = null
        }
        list = null
        super.detach()
    }

    private companion object {
        /**
         * The fully qualified tag keeps this list's saved state apart from other entries in the
         * view state holder.
         */
        const val LIST_STATE_TAG =
            "mobi.garlavel.gallery_new.items.elements.trandingcomments.NewElementsTrendingCommentsViewController.LIST_STATE_TAG"
    }
}
