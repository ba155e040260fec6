package mobi.garlavel.gallery_new.items.elements.collective

import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveAdapter
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveItemViewBinder
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveItemViewHolder
import mobi.garlavel.gallery.items.elements.collective.ElementCollectivePayload
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.backend.loaders.ElementCollectiveProvider
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewHolder
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * The top contents of the collective, as a grid of cells; a tap on a cell is handled by the
 * collective interactions.
 */
class NewElementCollectiveViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val elementWithListViewBinder: ElementWithListViewBinder,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val payloadViewModel: PayloadViewModel,
    private val itemViewBinderProvider: Provider<ElementCollectiveItemViewBinder>
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private var viewHolder: ElementWithListViewHolder? = null

    private var payloadData: LiveData<Resource<ElementCollectivePayload>>? = null
    private val payloadObserver = Observer<Resource<ElementCollectivePayload>?> { resource ->
        resource?.data?.let { onPayload(it) }
    }

    private val adapter = ElementCollectiveAdapter(
        ViewBinderAdapterDeclarativeFactory {
            define(
                ElementCollectiveAdapter.CONTENT_VIEW_TYPE,
                view(R.layout.content_staggeredgrid_item),
                { itemView: View -> ElementCollectiveItemViewHolder(itemView) },
                provider(itemViewBinderProvider)
            )
        }
    )

    private fun onPayload(payload: ElementCollectivePayload) {
        adapter.setContent(payload.contents)
    }

    override fun getLayoutId(): Int = R.layout.fragment_element_headered_list

    override fun attach(view: View) {
        super.attach(view)
        val holder = ElementWithListViewHolder(view)
        viewHolder = holder
        elementWithListViewBinder.attach(holder)
        elementWithListViewBinder.setupHeader { it.bindTitle(holder.headerViewHolder, R.string.element_collective_title) }
        setupList(holder, adapter)
        payloadData = payloadViewModel.getPayloadData<ElementCollectivePayload>(ElementCollectiveProvider.TYPE_COLLECTIVE).also { it.observeForever(payloadObserver) }
        // The swipe hint shows only when tap-instead-swipe is off.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.headeredListSwipeToContinue))
    }

    override fun detach() {
        payloadData?.removeObserver(payloadObserver)
        payloadData = null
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
            innerEventsTracker.trackIECollectiveViewed()
        }
    }

    private fun setupList(holder: ElementWithListViewHolder, adapter: RecyclerView.Adapter<*>) {
        elementWithListViewBinder.setupList(holder) { list ->
            list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
        }
    }
}
