/*
 * Turns a content view type into the matching holder from NewViewHolderFactory, with one branch
 * for each supported content kind.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.ViewGroup
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

/**
 * Factory for creating holders for content items (poster, gif, video, youtube)
 */
@GalleryScope
class NewGarlaVelViewHolderFactory @Inject constructor(private val viewHolderFactory: NewViewHolderFactory) {

    /**
     * Each known type maps to exactly one creation method. Adding a content type needs a branch
     * here, or it falls to the else case.
     */
    fun createHolder(viewType: Int, root: ViewGroup): NewGalleryItemViewHolder = when (viewType) {
        GalleryItemViewType.POSTER_CONTENT -> viewHolderFactory.createImageHolder(root)
        GalleryItemViewType.GIF_CONTENT -> viewHolderFactory.createGifContentHolder(root)
        GalleryItemViewType.EXO_CONTENT -> viewHolderFactory.createExoContentHolder(root)
        GalleryItemViewType.EXO_AV_CONTENT -> viewHolderFactory.createExoAVContentHolder(root)
        GalleryItemViewType.EXO_COPYRIGHT_AV_CONTENT -> viewHolderFactory.createExoCopyrightAVContentHolder(root)
        GalleryItemViewType.YOUTUBE_VIDEO_CONTENT -> viewHolderFactory.createYoutubeViewContentHolder(root)
        else -> {
            // Any other type reports an assertion failure. When that does not throw, an empty
            // holder is returned, so the list still gets a holder.
            Assert.fail("Content holder with viewType $viewType is null")
            viewHolderFactory.createEmptyHolder(root)
        }
    }
}
