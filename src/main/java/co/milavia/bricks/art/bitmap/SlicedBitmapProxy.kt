package co.`milavia`.bricks.art.bitmap

/**
 * The app's one sliced bitmap factory.
 */
object SlicedBitmapProxy {

    private val factory: SlicedBitmapFactory by lazy { OriginalSlicedBitmapFactory(BitmapDecoder.get()) }

    @JvmStatic
    fun get(): SlicedBitmapFactory = factory
}
