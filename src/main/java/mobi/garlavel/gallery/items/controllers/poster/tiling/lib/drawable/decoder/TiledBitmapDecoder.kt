/*
 * Decodes rectangular regions of one image file into bitmaps, lazily and off the caller's thread.
 * The first call of imageSize or decodeTile opens one BitmapRegionDecoder under a lock, and later
 * calls reuse it. A semaphore holds the number of decodes running at once to the constructor's
 * concurrency. After destroy, each new decode fails with an IOException.
 */
package mobi.garlavel.gallery.items.controllers.poster.tiling.lib.drawable.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Point
import android.graphics.Rect
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.Semaphore

/**
 * Decodes regions (tiles) of one picture file, at most [concurrency] of them at a time, on
 * [loadingScheduler]; tiles given back are recycled on [recycleScheduler]. After [destroy] no tile
 * can be decoded any more.
 */
class TiledBitmapDecoder(
        concurrency: Int,
        val file: File,
        private val isShareable: Boolean,
        private val bitmapRecycler: BitmapRecycler,
        private val optionsFactory: OptionsFactory
) {

    interface BitmapRecycler {
        fun recycle(bitmap: Bitmap)
    }

    interface OptionsFactory {
        fun create(sampleSize: Int): BitmapFactory.Options
    }

    /**
     * Read when imageSize or decodeTile builds its Single, so a new value applies only to Singles
     * built after the change.
     */
    var loadingScheduler: Scheduler = Schedulers.io()
    var recycleScheduler: Scheduler = Schedulers.io()

    private val permits = Semaphore(concurrency)
    private val lock = Any()
    private var regionDecoder: BitmapRegionDecoder? = null
    private var destroyed = false

    /**
     * Creates the region decoder on first use and reuses it afterwards; the lock keeps two threads
     * from both creating one.
     */
    private fun obtainRegionDecoder(): BitmapRegionDecoder = synchronized(lock) {
        if (destroyed) {
            throw IOException("decoder of $file is destroyed")
        }
        regionDecoder ?: BitmapRegionDecoder.newInstance(file.absolutePath, isShareable)!!.also { regionDecoder = it }
    }

    /**
     * The full size of the picture, in pixels.
     */
    fun imageSize(): Single<Point> =
            Single.fromCallable { obtainRegionDecoder().let { Point(it.width, it.height) } }
                    .subscribeOn(loadingScheduler)

    /**
     * Decodes [region] of the picture, reduced by [sampleSize].
     */
    fun decodeTile(region: Rect, sampleSize: Int): Single<Bitmap> =
            Single.fromCallable {
                // Blocks the scheduler thread until a permit is free. With a concurrency of 2, a
                // third tile waits until one of the first two finishes.
                permits.acquire()
                try {
                    // If the decoder is already destroyed, the IOException from
                    // obtainRegionDecoder reaches the subscriber as an error. The finally block
                    // still gives the permit back.
                    obtainRegionDecoder().decodeRegion(region, optionsFactory.create(sampleSize))
                            ?: throw IOException("cannot decode $region of $file")
                } finally {
                    permits.release()
                }
            }.subscribeOn(loadingScheduler)

    /**
     * Returns at once; the bitmap goes to the recycler later, on recycleScheduler.
     */
    fun recycleTile(bitmap: Bitmap) {
        recycleScheduler.scheduleDirect { bitmapRecycler.recycle(bitmap) }
    }

    /**
     * Under the same lock as obtainRegionDecoder, so no decoder can be created after this point.
     */
    fun destroy() {
        synchronized(lock) {
            destroyed = true
            regionDecoder?.recycle()
            regionDecoder = null
        }
    }
}
