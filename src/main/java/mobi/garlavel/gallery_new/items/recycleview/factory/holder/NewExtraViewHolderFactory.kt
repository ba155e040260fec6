/*
 * Resolves view types 401 and 402 to holders from NewViewHolderFactory. Any other type throws
 * IllegalArgumentException. NewGalleryItemHolderFactory calls it only for types that
 * GalleryViewTypeUtils.isExtraItem accepts.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

/**
 * Factory for creating holders for extra items (collective announce, top for subscribe)
 */
@GalleryScope
class NewExtraViewHolderFactory @Inject constructor(private val viewHolderFactory: NewViewHolderFactory) {

    fun createHolder(viewType: Int, root: ViewGroup): NewGalleryItemViewHolder = when (viewType) {
        401 -> viewHolderFactory.createCollectiveAnnounce(root)
        402 -> viewHolderFactory.createTopForSubscribe(root)
        else -> throw IllegalArgumentException("wrong view type = $viewType")
    }
}
