/*
 * Resolves custom-scheme links. findHandler rejects any uri whose scheme isn't the app's own, then
 * asks each handler in list order whether it matches. isSupported and parseScheme both go through
 * findHandler, so a uri is supported exactly when parseScheme finds a handler to build its intent.
 */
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
 * The app's own links (garlavel://content?cid=..., garlavel://profile?..., ...): the host names
 * the screen, and the first handler that takes the host builds the intent that opens it.
 */
class DefaultDeepLinkSchemeParser @Inject constructor(
    authSessionManager: AuthSessionManager
) : DeepLinkSchemeParser {

    /**
     * Order matters: the first handler whose matches returns true wins, so an earlier handler
     * shadows later ones for the same uri.
     */
    private val handlers: List<DeepLinkHandler> = listOf(
        ContentLinkHandler(),
        CommentLinkHandler(),
        ProfileLinkHandler(),
        SettingsLinkHandler(authSessionManager),
        BanStrikeLinkHandler(),
    )

    override fun isSupported(uri: Uri): Boolean = findHandler(uri) != null

    /**
     * The handler lookup runs again here, so a caller that checks isSupported first searches the
     * list twice.
     */
    override fun parseScheme(uri: Uri, context: Context): Intent? =
        findHandler(uri)?.createIntent(uri, context)

    private fun findHandler(uri: Uri): DeepLinkHandler? {
        // The comparison is case-sensitive, and a uri without a scheme gives null, so both are
        // rejected.
        if (uri.scheme != SCHEME) {
            return null
        }
        return handlers.firstOrNull { it.matches(uri) }
    }

    companion object {
        private const val SCHEME = "garlavel"
    }
}
