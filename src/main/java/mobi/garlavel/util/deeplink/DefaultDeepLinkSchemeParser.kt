package mobi.garlavel.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.deeplink.BanStrikeLinkHandler
import app.deeplink.CommentLinkHandler
import app.deeplink.ContentLinkHandler
import app.deeplink.ProfileLinkHandler
import app.deeplink.SettingsLinkHandler
import deeplink.DeepLinkHandler
import javax.inject.Inject
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Parses the app's own "garlavel://" links (garlavel://content?cid=..., garlavel://comment?...,
 * garlavel://profile?name=..., garlavel://settings?section=..., garlavel://ban): the first handler
 * that takes the link's host builds the intent.
 */
class DefaultDeepLinkSchemeParser @Inject constructor(
    authSessionManager: AuthSessionManager
) : DeepLinkSchemeParser {

    private val handlers: List<DeepLinkHandler> = listOf(
        ContentLinkHandler(),
        CommentLinkHandler(),
        ProfileLinkHandler(),
        SettingsLinkHandler(authSessionManager),
        BanStrikeLinkHandler()
    )

    override fun isSupported(uri: Uri): Boolean = findHandler(uri) != null

    override fun parseScheme(uri: Uri, context: Context): Intent? =
        findHandler(uri)?.createIntent(uri, context)

    private fun findHandler(uri: Uri): DeepLinkHandler? {
        if (uri.scheme != SCHEME) {
            return null
        }
        return handlers.firstOrNull { it.matches(uri) }
    }

    companion object {
        const val SCHEME = "garlavel"
    }
}
