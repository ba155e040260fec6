package mobi.garlavel.gallery_new.items.recycleview

import android.os.Bundle
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider
import mobi.garlavel.gallery.items.recycleview.base.ViewHolderEventManager
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier

/**
 * Binds and unbinds the holders of the gallery list. A bound holder is attached (its content
 * loaded) only while the attach condition holds for its position; when the central page changes,
 * the holders that come into range are attached and those that leave it are detached. Saved
 * holder states are handed back to their items when they are attached again.
 */
class NewGalleryHoldersAttachController(
    private val store: NewGalleryViewHolderStore,
    private val viewHolderEventManager: ViewHolderEventManager,
    private val pagerScrollNotifier: NewPagerScrollNotifier,
    private val positionPagerProvider: CurrentPositionPagerProvider,
    private val attachCondition: NewGalleryPositionAttachCondition,
    private val prefetchConfig: PrefetchConfig
) {

    private val args = HashMap<NewGalleryItemViewHolder, Bundle?>()
    private var savedStates: Bundle? = null

    private val scrollListener = object : PagerScrollListener {
        override fun onCentralPageChanged(oldPosition: Int, newPosition: Int) {
            updateAttachedHolders(newPosition)
        }
    }

    init {
        pagerScrollNotifier.registerListener(scrollListener)
    }

    fun bindHolder(holder: NewGalleryItemViewHolder, position: Int, itemArgs: Bundle?) {
        store.put(position, holder)
        args[holder] = itemArgs
        viewHolderEventManager.onBind(holder, position)
        if (attachCondition.shouldAttach(position, positionPagerProvider.centralPosition)) {
            attachHolder(holder)
        }
    }

    fun unbindHolder(holder: NewGalleryItemViewHolder) {
        if (holder.isAttached) {
            holder.detach()
        }
        args.remove(holder)
        store.remove(holder)
    }

    /**
     * The states saved under each item's id; they are restored when the item is attached.
     */
    fun restore(states: Bundle?) {
        savedStates = states
    }

    fun destroy() {
        pagerScrollNotifier.unregisterListener(scrollListener)
        for (holder in store) {
            if (holder.isAttached) {
                holder.detach()
            }
        }
        args.clear()
        store.clear()
        savedStates = null
    }

    private fun updateAttachedHolders(centralPosition: Int) {
        for (holder in store) {
            val position = store.positionOf(holder)
            val shouldAttach = attachCondition.shouldAttach(position, centralPosition)
            if (shouldAttach && !holder.isAttached) {
                attachHolder(holder)
            } else if (!shouldAttach && holder.isAttached) {
                holder.detach()
            }
        }
    }

    private fun attachHolder(holder: NewGalleryItemViewHolder) {
        holder.attach(args[holder])
        val key = holder.galleryItemId.toString()
        val state = savedStates?.getBundle(key)
        if (state != null) {
            holder.restoreState(state)
            savedStates?.remove(key)
        }
    }
}
