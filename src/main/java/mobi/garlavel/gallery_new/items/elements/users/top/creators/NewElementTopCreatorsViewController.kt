package mobi.garlavel.gallery_new.items.elements.users.top.creators

import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.gallery.items.elements.users.top.creators.ElementTopCreatorsAdapterFactory
import mobi.garlavel.gallery.items.elements.users.top.creators.TopCreatorsElementPayload
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewHolder
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement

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
    private val elementWithListViewBinder: ElementWithListViewBinder,
    private val payloadViewModel: PayloadViewModel,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private var viewHolder: ElementWithListViewHolder? = null

    private var payloadData: LiveData<Resource<TopCreatorsElementPayload>>? = null
    private val payloadObserver = Observer<Resource<TopCreatorsElementPayload>?> { resource ->
        resource?.data?.let { onPayload(it) }
    }

    private val adapter = adapterFactory.createAdapter()

    private fun onPayload(payload: TopCreatorsElementPayload) {
        adapter.setUsers(payload.users)
    }

    override fun getLayoutId(): Int = R.layout.fragment_element_headered_list

    override fun attach(view: View) {
        super.attach(view)
        val holder = ElementWithListViewHolder(view)
        viewHolder = holder
        elementWithListViewBinder.attach(holder)
        elementWithListViewBinder.setupHeader { it.bindTitle(holder.headerViewHolder, R.string.element_top_creators_title) }
        setupList(holder, adapter)
        payloadData = payloadViewModel.getPayloadData<TopCreatorsElementPayload>(ExtraElement.TYPE_TOP_CREATORS).also { it.observeForever(payloadObserver) }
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
            innerEventsTracker.trackIETopCreatorsViewed()
        }
    }

    private fun setupList(holder: ElementWithListViewHolder, adapter: RecyclerView.Adapter<*>) {
        elementWithListViewBinder.setupList(holder) { list ->
            list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
        }
    }
}
