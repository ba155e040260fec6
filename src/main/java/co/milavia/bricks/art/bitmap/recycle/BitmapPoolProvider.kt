package co.`milavia`.bricks.art.bitmap.recycle

/**
 * The bitmap pool the whole app decodes into and returns bitmaps to. It may hold up to an eighth
 * of the heap.
 */
object BitmapPoolProvider {

    val bitmapPool: BitmapPool by lazy {
        LruBitmapPool(Runtime.getRuntime().maxMemory() / 8)
    }
}
