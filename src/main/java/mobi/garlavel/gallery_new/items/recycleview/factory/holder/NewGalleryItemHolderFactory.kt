/*
 * Chooses the holder for a gallery view type by testing the type against a fixed sequence of
 * checks and handing it to the first matching factory. Content types go to
 * NewGarlaVelViewHolderFactory, and project elements and extra items go to their own factories.
 * Empty, native ad and report holders come from NewViewHolderFactory. Unlike the delegate
 * factories, an unmatched type does not throw here.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.ViewGroup
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.items.recycleview.GalleryViewTypeUtils
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

/**
 * Factory for creating [NewGalleryItemViewHolder] for every gallery view type
 */
@GalleryScope
class NewGalleryItemHolderFactory @Inject constructor(
    private val garlaVelViewHolderFactory: NewGarlaVelViewHolderFactory,
    private val viewHolderFactory: NewViewHolderFactory,
    private val extraViewHolderFactory: NewExtraViewHolderFactory,
    private val extraElementsViewHolderFactory: NewExtraElementsViewHolderFactory
) {
    fun createHolder(viewType: Int, root: ViewGroup): NewGalleryItemViewHolder {
        // The first matching branch wins, so a type that passes several checks is handled by the
        // earliest one.
        return when {
            viewType == 0 -> viewHolderFactory.createEmptyHolder(root)
            GalleryViewTypeUtils.isContent(viewType) -> garlaVelViewHolderFactory.createHolder(viewType, root)
            // Every negative type becomes a native ad holder, and the type itself is passed along.
            viewType < 0 -> viewHolderFactory.createAdNativeHolder(root, viewType)
            // 500 is the report view type
            viewType == 500 -> viewHolderFactory.createReportHolder(root)
            GalleryViewTypeUtils.isProjectElements(viewType) -> extraElementsViewHolderFactory.createHolder(viewType, root)
            GalleryViewTypeUtils.isExtraItem(viewType) -> extraViewHolderFactory.createHolder(viewType, root)
            else -> {
                // An unknown type is reported, then an empty holder is returned so the list keeps
                // binding.
                Assert.fail("Holder with viewType $viewType is null")
                viewHolderFactory.createEmptyHolder(root)
            }
        }
    }
}
