/*
 * Shows a downloaded picture as horizontal strips decoded one by one. place clears any earlier
 * picture, borrows a decoder from the tiling controller and reads the image size. It then sizes a
 * custom drawable to the cropped area, sets that drawable on the view, and streams decoded strips
 * into it on the main thread. clear cancels that chain, recycles the strips and hands the decoder
 * back. Movement and zoom cause no further decoding.
 */
package mobi.garlavel.gallery.items.controllers.poster.tiling

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.poster.PosterImagePresenter
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.drawable.decoder.TiledBitmapDecoder
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.entity.TiledImage

/**
 * Shows a tall picture that is decoded in horizontal strips (tiles), each reduced to about the
 * width of the view, less the crop of the picture. The tiles are given back when the picture is
 * cleared.
 */
open class TiledPosterImagePresenter @Inject constructor(
        private val tilingGalleryController: TilingGalleryController
) : PosterImagePresenter {

    /**
     * Stored for the presenter interface; nothing in this class reads it.
     */
    override var isAppeared: Boolean = false

    private val disposables = CompositeDisposable()
    /**
     * What place borrowed and must give back in clear; null when nothing is placed.
     */
    private var placed: Placed? = null

    override fun attach(view: View, args: Bundle) {
        // do nothing
    }

    /**
     * This only cancels decoding; the strips and the decoder stay held until clear.
     */
    override fun detach() {
        disposables.clear()
    }

    /**
     * Only TiledImage reaches here through Provider.get.
     */
    override fun place(imageView: ImageView, galleryImage: Any) {
        // Cancels the earlier chain and returns its decoder before a new one is borrowed, so each
        // presenter holds at most one decoder.
        clear(imageView)
        val tiledImage = galleryImage as TiledImage
        val decoder = tilingGalleryController.obtainDecoder(tiledImage)
        val drawable = TiledDrawable(decoder)
        placed = Placed(tiledImage, decoder, drawable)

        // Before layout the view's width is 0, so the screen width is used instead; for example,
        // on a 1080 px screen the target width is 1080.
        val targetWidth = if (imageView.width > 0) imageView.width else imageView.resources.displayMetrics.widthPixels
        decoder.imageSize()
                .map { size -> contentRect(size, tiledImage.crop) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { content ->
                    // The view reads the drawable's size when it is set, so it is set once the
                    // size is known.
                    drawable.setContentSize(content.width(), content.height())
                    imageView.setImageDrawable(drawable)
                }
                .flatMapObservable { content -> loadTiles(decoder, content, targetWidth) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tile -> drawable.addTile(tile) }, { it.printStackTrace() })
                .let { disposables.add(it) }
    }

    /**
     * The chain is cancelled before the strips are recycled, so no strip can be added to a
     * released drawable.
     */
    override fun clear(imageView: ImageView) {
        disposables.clear()
        placed?.let {
            it.drawable.release()
            tilingGalleryController.releaseDecoder(it.image, it.decoder)
        }
        placed = null
        imageView.setImageDrawable(null)
    }

    override fun onContentMoved() {
        // do nothing: every tile is decoded when the picture is placed
    }

    override fun onContentZoomed() {
        // do nothing: every tile is decoded when the picture is placed
    }

    /**
     * The crop holds margins from each edge, so right and bottom are taken from the image size.
     * For example, an image of 1000x5000 with crop (10, 20, 30, 40) gives (10, 20, 970, 4960). The
     * result is never smaller than 1 px on either side.
     */
    private fun contentRect(size: Point, crop: Rect): Rect =
            Rect(crop.left, crop.top, maxOf(crop.left + 1, size.x - crop.right), maxOf(crop.top + 1, size.y - crop.bottom))

    private fun loadTiles(decoder: TiledBitmapDecoder, content: Rect, targetWidth: Int): Observable<Tile> {
        var sampleSize = 1
        // Doubles while half the width still reaches the target. For a 4000 px width and a 1080
        // target: 2000 is at least 1080, so 2; 1000 is below 1080, so it stops at 2 and strips
        // decode 2000 px wide.
        while (content.width() / (sampleSize * 2) >= targetWidth) {
            sampleSize *= 2
        }
        // The height is in picture rows, so each decoded strip is about 512 px tall; with sample
        // size 2 that is 1024 rows.
        val stripHeight = TILE_HEIGHT * sampleSize
        // The last strip is cut at the bottom. For a content area from 20 to 4960 with 1024-row
        // strips, the last one runs from 4116 to 4960.
        val regions = (content.top until content.bottom step stripHeight).map { top ->
            Rect(content.left, top, content.right, minOf(top + stripHeight, content.bottom))
        }
        // concatMapSingle decodes one strip at a time, from top to bottom. Each tile's bounds are
        // relative to the top of the cropped picture.
        return Observable.fromIterable(regions)
                .concatMapSingle { region ->
                    decoder.decodeTile(region, sampleSize).map { bitmap ->
                        Tile(bitmap, Rect(0, region.top - content.top, content.width(), region.bottom - content.top))
                    }
                }
    }

    private class Placed(val image: TiledImage, val decoder: TiledBitmapDecoder, val drawable: TiledDrawable)

    /**
     * A decoded strip and where it lies in the cropped picture, in picture pixels.
     */
    private class Tile(val bitmap: Bitmap, val bounds: Rect)

    private class TiledDrawable(private val decoder: TiledBitmapDecoder) : Drawable() {

        private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        private val tiles = mutableListOf<Tile>()
        /**
         * The size stays -1 until it is set, so the drawable reports no intrinsic size before
         * then.
         */
        private var contentWidth = -1
        private var contentHeight = -1
        private val destination = Rect()

        fun setContentSize(width: Int, height: Int) {
            contentWidth = width
            contentHeight = height
        }

        fun addTile(tile: Tile) {
            tiles.add(tile)
            invalidateSelf()
        }

        /**
         * The bitmaps go back to the decoder; draw skips any strip whose bitmap is already
         * recycled.
         */
        fun release() {
            tiles.forEach { decoder.recycleTile(it.bitmap) }
            tiles.clear()
        }

        override fun getIntrinsicWidth(): Int = contentWidth

        override fun getIntrinsicHeight(): Int = contentHeight

        override fun draw(canvas: Canvas) {
            if (contentWidth <= 0 || contentHeight <= 0) {
                return
            }
            // Maps picture pixels to the bounds. For example, content of 960x4940 drawn into
            // 480x2470 gives 0.5, so rows 0 to 1024 are drawn at 0 to 512.
            val scaleX = bounds.width().toFloat() / contentWidth
            val scaleY = bounds.height().toFloat() / contentHeight
            for (tile in tiles) {
                if (tile.bitmap.isRecycled) {
                    continue
                }
                destination.set(
                        bounds.left + (tile.bounds.left * scaleX).toInt(),
                        bounds.top + (tile.bounds.top * scaleY).toInt(),
                        bounds.left + (tile.bounds.right * scaleX).toInt(),
                        bounds.top + (tile.bounds.bottom * scaleY).toInt()
                )
                // With a null source rect the whole reduced bitmap is stretched over its place in
                // the picture.
                canvas.drawBitmap(tile.bitmap, null, destination, paint)
            }
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Reported as translucent because strips not yet decoded leave parts of the bounds
         * undrawn.
         */
        @Suppress("OverridingDeprecatedMember")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    private companion object {
        /**
         * Height of a strip after reduction, in pixels.
         */
        const val TILE_HEIGHT = 512
    }
}
