package mobi.garlavel.gallery.items.elements.trandingcomments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.gallery.items.elements.list.ElementTextListAdapter
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewHolder
import mobi.garlavel.gallery.items.elements.utils.ExtraElementsPayloadUtil
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion

/**
 * The trending comments of the feed, by text.
 */
class ElementsTrendingCommentsViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val elementWithListViewBinder: ElementWithListViewBinder,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val galleryItemsProvider: GalleryItemsProvider
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private var viewHolder: ElementWithListViewHolder? = null

    override fun getLayoutId(): Int = R.layout.fragment_element_headered_list

    override fun attach(view: View) {
        super.attach(view)
        val holder = ElementWithListViewHolder(view)
        viewHolder = holder
        elementWithListViewBinder.attach(holder)
        elementWithListViewBinder.setupHeader { it.bindTitle(holder.headerViewHolder, R.string.element_trending_comments_title) }
        val comments = ExtraElementsPayloadUtil.getItemExtraElement(galleryItemsProvider.itemsData, "trending_comments")?.comments.orEmpty()
        setupList(holder, ElementTextListAdapter(comments.map { it.text.orEmpty() }) {})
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

    private fun setupList(holder: ElementWithListViewHolder, adapter: RecyclerView.Adapter<*>) {
        elementWithListViewBinder.setupList(holder) { list ->
            list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
        }
    }
}
