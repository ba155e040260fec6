/*
 * Builds a settings intent for URIs whose host is settings. The screen is chosen by login state,
 * and the section, the opening source and a MenuActivity parent intent are passed as extras.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkHandler
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity

class SettingsLinkHandler(private val authSession: AuthSessionManager) : DeepLinkHandler {

    override fun matches(uri: Uri): Boolean = (uri.host == "settings")

    override fun createIntent(uri: Uri, context: Context): Intent {
        // Logged-in users reach ProfileSettingsActivity and everyone else gets
        // EmailPasswordResetActivity; both receive the same extras.
        return if (authSession.isLoggedIn()) {
            Intent(context, ProfileSettingsActivity::class.java)
        } else {
            Intent(context, EmailPasswordResetActivity::class.java)
        }.apply {
            putExtra("intent.nonmenu.fragment", true)
            // Assigning flags replaces any flags already set rather than adding to them.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra("intent.type", "intent.type.settings")
            putExtra("intent.payload", readSection(uri))
            putExtra("intent.parent.activity", createParentIntent(context))
            putExtra("SETTINGS_OPENING_FROM_EXTRA", readOpenedFrom(uri))
        }
    }

    /**
     * Nested inside the settings intent as a Parcelable extra; it targets MenuActivity with the
     * reorder-to-front flag.
     */
    private fun createParentIntent(context: Context): Intent =
        Intent(context, MenuActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

    private fun readSection(uri: Uri): String? {
        return uri.getQueryParameter("section")
    }

    private fun readOpenedFrom(uri: Uri): String {
        // Falls back to "sms" when the link lacks that query key, so this extra is never null.
        return uri.getQueryParameter("mobi.garlavel.notifications.decorators.intent.content.fillers.OPENED_FROM_QUERY") ?: "sms"
    }
}
