package mobi.garlavel.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Turns the deep links of one kind into the intents that open their screens.
 */
interface DeepLinkSchemeParser {

    fun isSupported(uri: Uri): Boolean

    /**
     * The intent that opens the link's screen, or null when the link can't be opened.
     */
    fun parseScheme(uri: Uri, context: Context): Intent?
}
