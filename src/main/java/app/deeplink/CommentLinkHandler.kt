/*
 * Opens a comment in MenuActivity. The cid, id and reply query parameters are wrapped in a
 * MonoGalleryIntentInfo, which travels as the payload with the comment intent type.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkHandler
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.main.MenuActivity

class CommentLinkHandler : DeepLinkHandler {

    override fun matches(uri: Uri): Boolean = (uri.host == "comment")

    override fun createIntent(uri: Uri, context: Context): Intent {
        // Each query value is null when its parameter is absent; nothing rejects a link that lacks
        // cid or id.
        val data = MonoGalleryIntentInfo(readCid(uri), readCommentId(uri), readReply(uri), 0)
        return Intent(context, MenuActivity::class.java).apply {
            putExtra("intent.nonmenu.fragment", true)
            putExtra("intent.payload", data)
            putExtra("intent.type", "intent.type.comment")
        }
    }

    private fun readCid(uri: Uri): String? {
        return uri.getQueryParameter("cid")
    }

    private fun readCommentId(uri: Uri): String? {
        return uri.getQueryParameter("id")
    }

    private fun readReply(uri: Uri): String? {
        return uri.getQueryParameter("reply")
    }
}
