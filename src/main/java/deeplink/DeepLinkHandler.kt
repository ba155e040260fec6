package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * One kind of app link: it tells whether it takes a uri and builds the intent that opens it.
 */
interface DeepLinkHandler {

    fun matches(uri: Uri): Boolean

    fun createIntent(uri: Uri, context: Context): Intent
}
