package co.`milavia`.bricks.art.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool

/**
 * A picture kept as tiles (each at most 2048 px a side, which any GPU can draw), with the size of
 * the whole picture.
 */
class SlicedBitmap(
    val width: Int,
    val height: Int,
    val pieces: List<BitmapPiece>,
    val isMutable: Boolean
) {
    /**
     * Bytes held by all the tiles.
     */
    val byteCount: Int
        get() = pieces.sumOf { if (it.bitmap.isRecycled) 0 else it.bitmap.allocationByteCount }

    val isRecycled: Boolean
        get() = pieces.all { it.bitmap.isRecycled }

    /**
     * The whole picture in one bitmap taken from the pool, each tile drawn at its place. The tiles
     * stay as they are.
     */
    fun getBitmap(pool: BitmapPool): Bitmap {
        val bitmap = pool.get(width, height)
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        pieces.forEach { canvas.drawBitmap(it.bitmap, it.rect.left.toFloat(), it.rect.top.toFloat(), null) }
        return bitmap
    }
}
