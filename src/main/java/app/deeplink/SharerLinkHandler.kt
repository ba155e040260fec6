/*
 * Turns a sharer link into a plain-text share intent whose text is the url query parameter. The
 * intent is built inside the lambda handed to the ProfileNavigator.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkHandler
import profile.ProfileNavigator
import intents.ShareIntents

class SharerLinkHandler(
    private val intentProxy: ProfileNavigator
) : DeepLinkHandler {

    override fun matches(uri: Uri): Boolean = (uri.host == "sharer")

    override fun createIntent(uri: Uri, context: Context): Intent {
        return intentProxy.createIntent {
            ShareIntents.createIntent(context)
                .apply {
                    type = "text/plain"
                    // With no url parameter the text extra is null.
                    putExtra(Intent.EXTRA_TEXT, readUrl(uri))
                }
        }
    }

    private fun readUrl(uri: Uri): String? {
        return uri.getQueryParameter("url")
    }
}
