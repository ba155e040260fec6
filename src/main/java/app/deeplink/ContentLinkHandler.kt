/*
 * Opens a content item in MenuActivity, passing the cid query parameter wrapped in a
 * MonoGalleryIntentInfo as the payload.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkHandler
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.main.MenuActivity

class ContentLinkHandler : DeepLinkHandler {

    override fun matches(uri: Uri): Boolean = (uri.host == "content")

    override fun createIntent(uri: Uri, context: Context): Intent {
        return Intent(context, MenuActivity::class.java).apply {
            putExtra("intent.payload", createIntentInfo(uri))
            putExtra("intent.nonmenu.fragment", true)
            putExtra("intent.type", "intent.type.content")
            putExtra("intent.nonmenu.fragment", true)
        }
    }

    /**
     * Also reachable from outside the class. cid is null when the link has no cid parameter.
     */
    fun createIntentInfo(uri: Uri) = MonoGalleryIntentInfo(readCid(uri), 0)

    private fun readCid(uri: Uri): String? {
        return uri.getQueryParameter("cid")
    }
}
