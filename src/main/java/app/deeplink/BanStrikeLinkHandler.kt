/*
 * Sends any URI whose host is ban or strike to MenuActivity with the NEW_BAN extra set to true;
 * its path and query parameters are not read.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkHandler
import mobi.garlavel.main.MenuActivity

class BanStrikeLinkHandler : DeepLinkHandler {
    override fun matches(uri: Uri): Boolean = (uri.host == "ban" || uri.host == "strike")

    override fun createIntent(uri: Uri, context: Context): Intent {
        return Intent(context, MenuActivity::class.java).apply {
            putExtra("NEW_BAN", true)
        }
    }
}
