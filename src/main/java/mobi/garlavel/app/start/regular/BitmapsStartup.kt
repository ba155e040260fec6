package mobi.garlavel.app.start.regular

import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject

/**
 * Makes the app's bitmap pool off the main thread, before the first image is decoded into it.
 */
class BitmapsStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor() : Initialization {
        override suspend fun performInit() {
            BitmapPoolProvider.bitmapPool
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}
