/*
 * Shows the top collective contents as a list element of the gallery. payloadData watches the
 * collective_b payload held by PayloadViewModel. The base controller calls onPayload with each
 * result, and onPayload puts the contents into an adapter that has one cell type. The cells are
 * built from content_staggeredgrid_item, and their binders come from the injected provider. Each
 * time the element appears, a view event is tracked.
 */
package mobi.garlavel.gallery.items.elements.collective

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.backend.loaders.ElementCollectiveProvider
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewController

/**
 * The top contents of the collective, as a grid of cells; a tap on a cell is handled by the
 * collective interactions.
 */
class ElementCollectiveViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    elementWithListViewBinder: ElementWithListViewBinder,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val payloadViewModel: PayloadViewModel,
    private val itemViewBinderProvider: Provider<ElementCollectiveItemViewBinder>
) : ElementWithListViewController<ElementCollectivePayload>(
    galleryViewItemEventListener, galleryFragment, activity, elementWithListViewBinder, tapInsteadSwipeCriterion,
    R.string.element_collective_title
) {

    /**
     * Built once per controller and returned by every listAdapter call, so the contents set by
     * onPayload stay with it.
     */
    private val adapter = ElementCollectiveAdapter(
        ViewBinderAdapterDeclarativeFactory {
            // Registers the only view type the adapter produces, CONTENT_VIEW_TYPE (0): the layout
            // to inflate, how to wrap the view in a holder, and where its binder comes from.
            define(
                ElementCollectiveAdapter.CONTENT_VIEW_TYPE,
                view(R.layout.content_staggeredgrid_item),
                { itemView: View -> ElementCollectiveItemViewHolder(itemView) },
                provider(itemViewBinderProvider)
            )
        }
    )

    override fun onPayload(payload: ElementCollectivePayload) {
        // Replaces all cells and redraws the whole list.
        adapter.setContent(payload.contents)
    }

    override fun listAdapter(): RecyclerView.Adapter<*> = adapter

    /**
     * Keyed by the same type that ElementCollectiveProvider accepts, so its loads reach this
     * element.
     */
    override fun payloadData(): LiveData<Resource<ElementCollectivePayload>> = payloadViewModel.getPayloadData(ElementCollectiveProvider.TYPE_COLLECTIVE)

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        // Tracks on each appearance; disappearing is passed to the base class only.
        if (appeared) {
            innerEventsTracker.trackIECollectiveViewed()
        }
    }
}
