/*
 * Defines presenters that put a gallery image into an ImageView and react to content moves and
 * zoom changes. Provider picks the implementation from the image's runtime type, so callers get a
 * presenter for an image and then pass that same image to place.
 */
package mobi.garlavel.gallery.items.controllers.poster

import android.widget.ImageView
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.gallery.items.controllers.poster.sliced.SlicedPosterImagePresenter
import mobi.garlavel.gallery.items.controllers.poster.tiling.TiledPosterImagePresenter
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.entity.TiledImage

interface PosterImagePresenter : Presenter {

    var isAppeared: Boolean

    fun place(imageView: ImageView, galleryImage: Any)

    /**
     * Removes the placed image from imageView
     */
    fun clear(imageView: ImageView)

    /**
     * Called when the content is moved
     */
    fun onContentMoved()

    /**
     * Called when the content zoom changes
     */
    fun onContentZoomed()

    sealed class GalleryImage {
        class Sliced
    }

    /**
     * Picks the presenter matching the gallery image type
     */
    class Provider @Inject constructor(
            private val sliced: javax.inject.Provider<SlicedPosterImagePresenter>,
            private val tiled: javax.inject.Provider<TiledPosterImagePresenter>
    ) {

        /**
         * A TiledImage yields the tiled presenter and a SlicedBitmap the sliced one; any other
         * value throws IllegalArgumentException.
         */
        fun get(galleryImage: Any): PosterImagePresenter =
                when (galleryImage) {
                    is TiledImage -> tiled.get()
                    is SlicedBitmap -> sliced.get()
                    else -> throw IllegalArgumentException("Unsupported galleryImage=$galleryImage")
                }
    }
}
