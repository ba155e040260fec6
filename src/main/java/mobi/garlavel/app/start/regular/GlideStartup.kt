package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * Builds Glide off the main thread, so the first image load does not pay for it.
 */
class GlideStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(private val context: Context) : Initialization {
        override suspend fun performInit() {
            Glide.get(context)
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}
