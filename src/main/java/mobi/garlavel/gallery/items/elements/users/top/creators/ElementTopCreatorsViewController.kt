/*
 * Top creators gallery element, built on the list-with-header controller with an adapter made by
 * ElementTopCreatorsAdapterFactory. Its payload stream comes from PayloadViewModel for
 * TYPE_TOP_CREATORS. onPayload hands the payload's users to the adapter, which replaces its whole
 * list. Appearing on screen tracks a viewed event.
 */
package mobi.garlavel.gallery.items.elements.users.top.creators

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewController

/**
 * The top creators, with avatar and nick; a tap on a creator opens the profile.
 */
class ElementTopCreatorsViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    elementWithListViewBinder: ElementWithListViewBinder,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val payloadViewModel: PayloadViewModel,
    adapterFactory: ElementTopCreatorsAdapterFactory
) : ElementWithListViewController<TopCreatorsElementPayload>(
    galleryViewItemEventListener, galleryFragment, activity, elementWithListViewBinder, tapInsteadSwipeCriterion,
    R.string.element_top_creators_title
) {

    /**
     * Created once per controller and handed out by listAdapter, so each payload refills the same
     * adapter.
     */
    private val adapter = adapterFactory.createAdapter()

    override fun onPayload(payload: TopCreatorsElementPayload) {
        // No header is bound from the payload here. The title is the string resource passed to the
        // base class.
        adapter.setUsers(payload.users)
    }

    override fun listAdapter(): RecyclerView.Adapter<*> = adapter

    override fun payloadData(): LiveData<Resource<TopCreatorsElementPayload>> = payloadViewModel.getPayloadData(ExtraElement.TYPE_TOP_CREATORS)

    override fun onAppearedChanged(appeared: Boolean) {
        // The base behaviour runs first. Only appearing is tracked, not disappearing.
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIETopCreatorsViewed()
        }
    }
}
