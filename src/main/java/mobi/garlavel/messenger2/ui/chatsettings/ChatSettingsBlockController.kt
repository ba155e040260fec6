package mobi.garlavel.messenger2.ui.chatsettings

import javax.inject.Inject
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Whether the user may change a chat's settings: a user blocked in the messenger may not.
 */
class ChatSettingsBlockController @Inject constructor(
    private val sessionManager: AuthSessionManager
) {

    fun isBlocked(): Boolean = sessionManager.authSession.isBlockedInMessenger
}
