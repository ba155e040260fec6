/*
 * Base for gallery elements that show a titled horizontal list, where subclasses give the adapter
 * and, optionally, a LiveData payload. Attach builds the view holder, lets the binder set the
 * title and the list, then starts observing the payload. Detach stops the observation before
 * releasing the holder. onPayload receives only resources that carry data.
 */
package mobi.garlavel.gallery_new.items.elements.list

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewHolder
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * An element of a new gallery that shows a titled list in one horizontal row
 * (fragment_element_headered_list). The payload it gives (if any) is observed while attached.
 */
abstract class NewElementWithListViewController<P>(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    protected val elementWithListViewBinder: ElementWithListViewBinder,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    @StringRes private val titleId: Int
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Non-null only between attach and detach; subclasses read it in onPayload and must allow for
     * null.
     */
    protected var viewHolder: ElementWithListViewHolder? = null
        private set

    /**
     * The LiveData actually observed is kept, so detach removes the observer from that same
     * instance even if payloadData() would now return another one.
     */
    private var payloadData: LiveData<Resource<P>>? = null
    /**
     * A null resource, or one without data, is ignored.
     */
    private val payloadObserver = Observer<Resource<P>?> { resource ->
        resource?.data?.let { onPayload(it) }
    }

    /** The list's adapter, asked for on each attach. */
    protected abstract fun listAdapter(): RecyclerView.Adapter<*>

    /** The payload to observe from attach to detach; none by default. */
    protected open fun payloadData(): LiveData<Resource<P>>? = null

    protected open fun onPayload(payload: P) {}

    override fun getLayoutId(): Int = R.layout.fragment_element_headered_list

    override fun attach(view: View) {
        super.attach(view)
        val holder = ElementWithListViewHolder(view)
        // The holder is stored before the payload is observed, since observeForever can deliver a
        // current value at once and onPayload may need the holder.
        viewHolder = holder
        elementWithListViewBinder.attach(holder)
        elementWithListViewBinder.setupHeader { it.bindTitle(holder.headerViewHolder, titleId) }
        // The adapter is asked for before the list is set up, once per attach.
        val adapter = listAdapter()
        elementWithListViewBinder.setupList(holder) { list ->
            list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
        }
        payloadData = payloadData()?.also { it.observeForever(payloadObserver) }
        // The swipe hint shows only when tap-instead-swipe is off.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.headeredListSwipeToContinue))
    }

    override fun detach() {
        // Observation ends first, so no payload reaches onPayload while the holder is being torn
        // down.
        payloadData?.removeObserver(payloadObserver)
        payloadData = null
        viewHolder?.let {
            elementWithListViewBinder.detach(it)
            it.unbind()
        }
        viewHolder = null
        super.detach()
    }
}
