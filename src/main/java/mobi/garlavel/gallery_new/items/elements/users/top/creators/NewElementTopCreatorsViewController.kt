/*
 * Shows the top creators element as a list inside the shared list element controller. The base
 * controller gets the string for the title, an adapter made once from the factory, and a payload
 * source that the view model keys by the top-creators element type. Each payload that arrives is
 * passed to that same adapter. An analytics event is sent whenever the element is reported as
 * appeared.
 */
package mobi.garlavel.gallery_new.items.elements.users.top.creators

import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.gallery.items.elements.users.top.creators.ElementTopCreatorsAdapterFactory
import mobi.garlavel.gallery.items.elements.users.top.creators.TopCreatorsElementPayload
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.gallery_new.items.elements.list.NewElementWithListViewController

/**
 * The top creators, with avatar and nick; a tap on a creator opens the profile.
 */
class NewElementTopCreatorsViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    adapterFactory: ElementTopCreatorsAdapterFactory,
    private val innerEventsTracker: InnerEventsTracker,
    private val viewStateHolder: FragmentViewStateHolder,
    elementWithListViewBinder: ElementWithListViewBinder,
    private val payloadViewModel: PayloadViewModel,
    private val elementItemDecorator: ElementItemDecorator,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : NewElementWithListViewController<TopCreatorsElementPayload>(
    galleryViewItemEventListener, galleryFragment, activity, elementWithListViewBinder, tapInsteadSwipeCriterion,
    R.string.element_top_creators_title
) {

    /**
     * Built once for the whole controller, so the adapter that listAdapter exposes is the one that
     * onPayload fills.
     */
    private val adapter = adapterFactory.createAdapter()

    /**
     * Every new payload hands its users to the adapter; the adapter decides how they replace what
     * it shows.
     */
    override fun onPayload(payload: TopCreatorsElementPayload) {
        adapter.setUsers(payload.users)
    }

    override fun listAdapter(): RecyclerView.Adapter<*> = adapter

    /**
     * The lookup uses the top-creators element type, so only payloads that the view model keeps
     * under that type reach onPayload.
     */
    override fun payloadData(): LiveData<Resource<TopCreatorsElementPayload>> = payloadViewModel.getPayloadData(ExtraElement.TYPE_TOP_CREATORS)

    override fun onAppearedChanged(appeared: Boolean) {
        // The base handling runs first. The view event follows only when the element appears, not
        // when it disappears.
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIETopCreatorsViewed()
        }
    }
}
