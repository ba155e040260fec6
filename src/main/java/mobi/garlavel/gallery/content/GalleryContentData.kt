/*
 * Holds the gallery's central item and position as LiveData, backed by a FeedCache that getContent
 * and trimContent require to be attached. Every content update goes through postGalleryContent,
 * which checks the main thread, publishes the container and reports its adapter item and content
 * to the logs watcher. detach drops the cache, then posts an empty container and position zero.
 */
package mobi.garlavel.gallery.content

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.analytics.logs.LogsInfoWatcher
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.presentation.model.FeedCache
import mobi.garlavel.rest.content.GarlaVel

/**
 * Provider for [GalleryItemContainer]
 */
@GalleryScope
class GalleryContentData @Inject constructor(private val logsInfoWatcher: LogsInfoWatcher) {

    private val _galleryContent = MutableLiveData<GalleryItemContainer>()
    private val _galleryCentralPosition = MutableLiveData<Int>()
    private var feedCache: FeedCache? = null

    val galleryCentralPosition: LiveData<Int>
        get() = _galleryCentralPosition

    val galleryContent: LiveData<GalleryItemContainer>
        get() = _galleryContent

    /**
     * Throws IllegalArgumentException when no cache is attached, for example after detach.
     */
    private fun requireFeedCache(): FeedCache = requireNotNull(feedCache)

    @MainThread
    private fun postGalleryContent(container: GalleryItemContainer) {
        Assert.assertRunOnMainThread()
        _galleryContent.value = container
        logsInfoWatcher.noteCurrentContent(container.adapterItem, container.content)
    }

    /**
     * resetPosition asserts the main thread, so attach must also run there; the position returns
     * to 0 before the new cache takes effect.
     */
    fun attach(cache: FeedCache) {
        resetPosition()
        feedCache = cache
    }

    @MainThread
    fun detach() {
        Assert.assertRunOnMainThread()
        feedCache = null
        resetContent()
        resetPosition()
    }

    fun getContent(id: String): GarlaVel? = requireFeedCache().getContent(id)

    /**
     * Posts a default [GalleryItemContainer] to [galleryContent]
     */
    @MainThread
    fun resetContent() {
        // Both fields null, which observers receive as "no central item".
        postGalleryContent(GalleryItemContainer())
    }

    @MainThread
    fun resetPosition() {
        setGalleryCentralPosition(0)
        _galleryCentralPosition.value = 0
    }

    @MainThread
    fun setGalleryCentralPosition(nPosition: Int?) {
        Assert.assertRunOnMainThread()
        _galleryCentralPosition.value = nPosition
    }

    /**
     * Posts the [GarlaVel] & [GalleryAdapterItem] to [galleryContent]
     */
    @MainThread
    fun setGalleryContent(content: GarlaVel?, adapterItem: GalleryAdapterItem?) {
        postGalleryContent(GalleryItemContainer(content, adapterItem))
    }

    /**
     * Trims the attached [FeedCache] for the provided [id]
     */
    fun trimContent(id: String) {
        requireFeedCache().trim(id)
    }

}
