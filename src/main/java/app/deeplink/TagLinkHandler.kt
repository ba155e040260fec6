/*
 * Opens a tag screen in MenuActivity for tag links, with the name query parameter as the payload.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkHandler
import safemode.StoreSafeModeCriterion
import mobi.garlavel.main.MenuActivity

class TagLinkHandler(
    private val storeSafeModeCriterion: StoreSafeModeCriterion
) :
    DeepLinkHandler {

    /**
     * In store safe mode this returns false even when the host is tag, so in that mode this
     * handler builds no intent for such links.
     */
    override fun matches(uri: Uri): Boolean = (uri.host == "tag") && !storeSafeModeCriterion.isSafeMode()

    override fun createIntent(uri: Uri, context: Context): Intent {
        return Intent(context, MenuActivity::class.java).apply {
            putExtra("intent.nonmenu.fragment", true)
            putExtra("intent.payload", readName(uri))
            putExtra("intent.type", "intent.type.tag")
        }
    }

    private fun readName(uri: Uri): String? {
        return uri.getQueryParameter("name")
    }
}
