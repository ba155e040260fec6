/*
 * Builds the HTTP call options that decide how each kind of gallery content is downloaded and
 * processed. Only pictures depend on the fetch parameters. When tiling is enabled and the picture
 * would be taller than the screen after scaling to screen width, or its size is unknown, a tiled
 * processor is used. Otherwise the picture loads as a sliced bitmap with a fixed immutable load
 * meta. GIF, video and YouTube options are the same on every call.
 */
package mobi.garlavel.gallery.cache

import android.content.Context
import android.graphics.Rect

import co.`milavia`.bricks.art.bitmap.BitmapLoadMeta
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.nets.client.HttpCallOptions
import co.`milavia`.bricks.utils.Stub

import java.io.File

import javax.inject.Inject

import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.gallery.items.controllers.poster.tiling.TiledBitmapResponseProcessor
import mobi.garlavel.gallery.items.controllers.poster.tiling.TilingManager

class GalleryHttpCallOptionsFactory @Inject constructor(
    private val context: Context,
    private val tilingManager: TilingManager,
) {
    /**
     * The same rect is passed to loadMeta and to every TiledBitmapResponseProcessor, so both
     * picture paths get the same crop values.
     */
    private val cropRect = Rect(0, 0, 0, 20)
    private val loadMeta = BitmapLoadMeta.Builder()
            .setCrop(cropRect)
            .setIsMutable(false)
            .build()

    private fun shouldUseTiling(params: IFetcher.Params) : Boolean {
        if (!tilingManager.isEnabled) {
            return false
        }

        return when (params.contentSize) {
            // An unknown content size is treated as too tall, so tiling is chosen.
            null -> true
            else -> {
                val displayMetrics = context.resources.displayMetrics
                // Scales the content to the screen width and compares the scaled height with the
                // screen height; for a 1080x1920 screen and 540x1200 content, the ratio is 2.0 and
                // the height is 2400, which is more than 1920, so tiling is used.
                val widthRatio = displayMetrics.widthPixels.toFloat() / params.contentSize.w
                val adjustedH = params.contentSize.h * widthRatio
                adjustedH > displayMetrics.heightPixels
            }
        }
    }

    fun createGifOptions(): HttpCallOptions<File> {
        return HttpCallOptions.fileOptions(null)
    }

    fun createPicturesOptions(params: IFetcher.Params): HttpCallOptions<*> {
        return when (shouldUseTiling(params)) {
            false -> HttpCallOptions.loadSlicedOptions(loadMeta)
            else -> HttpCallOptions(TiledBitmapResponseProcessor(cropRect))
        }
    }

    fun createVideoOptions(): HttpCallOptions<Stub> {
        return HttpCallOptions.dontProcessOptions(null)
    }
    
    fun createYoutubeOptions(): HttpCallOptions<SlicedBitmap> {
        return HttpCallOptions.loadSlicedOptions(BitmapLoadMeta.defaultsInmutable())
    }
}
