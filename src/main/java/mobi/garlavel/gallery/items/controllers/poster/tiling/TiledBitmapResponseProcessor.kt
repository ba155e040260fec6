package mobi.garlavel.gallery.items.controllers.poster.tiling

import android.graphics.Rect
import co.`milavia`.bricks.nets.client.BricksHttpClient
import co.`milavia`.bricks.nets.client.BytesResponseProcessor
import java.io.FileNotFoundException
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.entity.TiledImage

/**
 * Keeps a downloaded picture as a file, to be decoded tile by tile later, with the [crop] that
 * the tiles must leave out.
 */
class TiledBitmapResponseProcessor(private val crop: Rect) : BytesResponseProcessor<TiledImage>() {

    override fun process(bytes: ByteArray, offset: Int, length: Int): TiledImage {
        val file = BricksHttpClient.instance.saveToTempFile(bytes, offset, length)
            ?: throw FileNotFoundException()
        return TiledImage(file, crop)
    }
}
