/*
 * Keeps the blocked-user flag on gallery content in step with the blocked-users list while an
 * adapter is attached. attach stores the adapter and registers an observer that is not bound to a
 * lifecycle, so detach must be called to unregister it. On each successful list, every content
 * item in the feed cache is re-marked. Only items whose flag actually flipped cause side effects:
 * load intervals are reset, gallery items are refreshed, the adapter row is notified, the content
 * id is emitted and the fragment updates that position.
 */
package mobi.garlavel.gallery_new.blocked

import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.content.GalleryItemsData
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery_new.NewGalleryContentLoadDispatcher
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.util.ContentUtils
import javax.inject.Inject

@GalleryScope
class NewGalleryBlockedUserController @Inject constructor(
    private val galleryFragment: NewGalleryFragment,
    private val galleryContentLoadDispatcher: NewGalleryContentLoadDispatcher,
    private val galleryItemsProvider: GalleryItemsProvider,
    private val blockedUsersProvider: BlockedUsersProvider
) {

    /**
     * A PublishSubject keeps nothing, so subscribers only see ids emitted after they subscribe.
     */
    private val blockedContentIds = PublishSubject.create<String>()

    private var adapter: GalleryAdapter? = null

    val blockedContentIdsObservable: Observable<String>
        get() = blockedContentIds

    /**
     * Loading, error and empty resources are ignored, so only a delivered list can change flags.
     */
    private val usersObserver = Observer<Resource<List<String>>> {
        if (Resource.isSuccessWithData(it)) {
            onBlockedUsersChanged(it)
        }
    }

    private fun onBlockedUsersChanged(resource: Resource<List<String>>?) {
        val currentItems = adapter?.items?.filterNotNull()
        // Nothing is done without an attached adapter holding items, or when the blocked list is
        // missing.
        if (currentItems.isNullOrEmpty()) {
            return
        }
        val blockedUsersIds = resource?.data ?: return
        updateBlockedContent(currentItems, blockedUsersIds)
    }

    private fun updateBlockedContent(currentItems: List<GalleryAdapterItem>, blockedUsersIds: List<String>) {
        val feedCache = galleryFragment.feedCache
        // Collects pairs of item index and content id, only for content items whose flag changed.
        // For example, with items [content A, another type, content B], if re-marking flips only
        // B, the result is [(2, B)].
        val changedItems = currentItems.mapIndexedNotNull { index, galleryAdapterItem ->
            when (galleryAdapterItem.type) {
                "TYPE_CONTENT" -> {
                    // The type string is trusted to mean the item is a GalleryAdapterContentItem;
                    // the cast fails otherwise.
                    val content = feedCache.getContent((galleryAdapterItem as GalleryAdapterContentItem).contentId)
                    // The flag is read before and after because setContentBlocked updates the
                    // cached content object in place.
                    val oldValue = content.isContentFromBlockedUser
                    ContentUtils.setContentBlocked(content, blockedUsersIds)
                    val newValue = content.isContentFromBlockedUser
                    if (newValue != oldValue) {
                        index to content.id
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
        // An unchanged list, such as a repeated emission, triggers no reset, refresh or
        // notification.
        if (changedItems.isNotEmpty()) {
            galleryContentLoadDispatcher.resetIntervals()
            galleryItemsProvider.itemsData?.let { refreshItems(it) }
            changedItems.forEach { (index, contentId) ->
                adapter?.notifyItemChanged(index)
                blockedContentIds.onNext(contentId)
                galleryFragment.updateContentBlockIfNeeded(index)
            }
        }
    }

    private fun refreshItems(galleryItemsData: GalleryItemsData) {
        // The current content is passed back into updateItems; nothing happens if no value or
        // content is present yet.
        galleryItemsData.galleryItems.value?.content?.let {
            galleryItemsData.updateItems(it)
        }
    }

    fun attach(galleryAdapter: GalleryAdapter) {
        adapter = galleryAdapter
        // Each attach adds the same observer instance again, so it should be paired with detach.
        blockedUsersProvider.users.observeForever(usersObserver)
    }

    fun detach() {
        blockedUsersProvider.users.removeObserver(usersObserver)
        // The observer is removed first, so no later callback runs with the adapter already
        // cleared.
        adapter = null
    }
}
