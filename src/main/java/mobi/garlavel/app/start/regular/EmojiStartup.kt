package mobi.garlavel.app.start.regular

import android.app.Application
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import co.`milavia`.start.Startup

/**
 * Starts loading the emoji font that nick colors and the map panel draw their emoji with.
 */
class EmojiStartup(private val application: Application) : Startup {

    override suspend fun initialize() {
        EmojiCompat.init(BundledEmojiCompatConfig(application))
    }
}
