/*
 * Opens a profile in MenuActivity, with the name query parameter as the payload.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkHandler
import mobi.garlavel.main.MenuActivity

class ProfileLinkHandler : DeepLinkHandler {

    override fun matches(uri: Uri): Boolean = (uri.host == "profile")

    override fun createIntent(uri: Uri, context: Context): Intent {
        val name = readName(uri)
        return Intent(context, MenuActivity::class.java).apply {
            putExtra("intent.nonmenu.fragment", true)
            putExtra("intent.type", "intent.type.profile")
            // A link without name still matches and yields a null payload.
            putExtra("intent.payload", name)
        }
    }

    private fun readName(uri: Uri): String? {
        return uri.getQueryParameter("name")
    }
}
