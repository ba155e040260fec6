/*
 * Shows a SlicedBitmap by wrapping it in a SlicedDrawable on the ImageView; it keeps no other
 * state, so attach, detach and the move and zoom callbacks do nothing.
 */
package mobi.garlavel.gallery.items.controllers.poster.sliced

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.art.drawable.SlicedDrawable
import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.poster.PosterImagePresenter

/**
 * Simple presenter that wraps SlicedBitmap with SlicedDrawable
 */
class SlicedPosterImagePresenter @Inject constructor() : PosterImagePresenter {

    /**
     * Only stored; nothing in this class reads it.
     */
    override var isAppeared: Boolean = false

    override fun attach(view: View, args: Bundle) {
        // do nothing
    }

    override fun detach() {
        // do nothing
    }

    override fun place(imageView: ImageView, galleryImage: Any) {
        // Throws ClassCastException for anything but a SlicedBitmap; Provider only routes
        // SlicedBitmap values here.
        val slicedBitmap = (galleryImage as SlicedBitmap)
        imageView.setImageDrawable(SlicedDrawable(slicedBitmap))
    }

    override fun clear(imageView: ImageView) {
        imageView.setImageDrawable(null)
    }

    override fun onContentMoved() {
        // do nothing
    }

    override fun onContentZoomed() {
        // do nothing
    }
}
