/*
 * Hands out the BitmapPool obtained from the given BitmapPoolProvider on each call.
 */
package ads

import bitmap.BitmapPool
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider

object BitmapPoolModule {
    fun provideBitmapPool(bitmapPoolProvider: BitmapPoolProvider): BitmapPool {
        return bitmapPoolProvider.get()
    }
}
