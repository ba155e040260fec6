package mobi.garlavel.gallery.content

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem

/**
 * Provides [galleryItems] for views & adapters
 */
@GalleryScope
class GalleryItemsData @Inject constructor() {

    private val _galleryItems = MutableLiveData<GalleryAdapterItemsContainer>()

    val galleryItems: LiveData<GalleryAdapterItemsContainer>
        get() = _galleryItems

    /**
     * Seeds a non-null container with an empty list. The !! reads below rely on this. Every later
     * post wraps a non-null list, from init or updateItems.
     */
    init {
        postContainer(GalleryAdapterItemsContainer(mutableListOf()))
    }

    @MainThread
    private fun postContainer(container: GalleryAdapterItemsContainer) {
        // setValue delivers synchronously to observers. Every mutator must therefore run on the
        // main thread.
        Assert.assertRunOnMainThread()
        _galleryItems.value = container
    }

    /**
     * @throws [NullPointerException] if [galleryItems] has no value
     */
    @MainThread
    fun addItems(nItems: List<GalleryAdapterItem>) {
        // Every mutator edits the same list in place and posts a new wrapper around it. Observers
        // keeping an earlier list see later edits, so comparing old and new content finds no
        // difference.
        val container = _galleryItems.value!!.content
        container?.addAll(nItems)
        postContainer(GalleryAdapterItemsContainer(container))
    }

    /**
     * @throws [NullPointerException] if [galleryItems] has no value
     */
    @MainThread
    fun clearItems() {
        val container = _galleryItems.value!!.content
        container?.clear()
        postContainer(GalleryAdapterItemsContainer(container))
    }

    /**
     * @throws [NullPointerException] if [galleryItems] has no value
     * @throws [IndexOutOfBoundsException]
     * @param [position] must be greater than or equal to zero and less than or equal to the list size
     */
    @MainThread
    fun insertItem(position: Int, nItem: GalleryAdapterItem?) {
        val container = _galleryItems.value!!.content
        // Null entries are allowed. Readers of the list must expect them.
        container?.add(position, nItem)
        postContainer(GalleryAdapterItemsContainer(container))
    }

    /**
     * @throws [NullPointerException] if [galleryItems] has no value
     * @throws [IndexOutOfBoundsException]
     * @param [position] must be greater than or equal to zero and less than or equal to the list size
     */
    @MainThread
    fun insertItems(position: Int, nItems: List<GalleryAdapterItem>) {
        val container = _galleryItems.value!!.content
        container?.addAll(position, nItems)
        postContainer(GalleryAdapterItemsContainer(container))
    }

    /**
     * @throws [NullPointerException] if [galleryItems] has no value
     * @throws [IndexOutOfBoundsException]
     * @param [position] must be greater than or equal to zero and less than the list size
     */
    @MainThread
    fun removeItem(position: Int) {
        val container = _galleryItems.value!!.content
        container?.removeAt(position)
        postContainer(GalleryAdapterItemsContainer(container))
    }

    /**
     * @throws [NullPointerException] if [galleryItems] has no value
     * @throws [IndexOutOfBoundsException]
     * @param [position] must be greater than or equal to zero and less than the list size
     */
    @MainThread
    fun setItems(position: Int, nItem: GalleryAdapterItem?) {
        val container = _galleryItems.value!!.content
        container?.set(position, nItem)
        postContainer(GalleryAdapterItemsContainer(container))
    }

    @MainThread
    fun updateItems(nItems: MutableList<GalleryAdapterItem?>) {
        // Stores the caller's list without copying. Later mutator calls change that same list, and
        // so do the caller's own edits.
        postContainer(GalleryAdapterItemsContainer(nItems))
    }
}
