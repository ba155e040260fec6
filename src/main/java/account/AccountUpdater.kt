package account

import javax.inject.Inject
import kotlinx.coroutines.rx2.awaitFirstOrNull
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Reloads the signed-in user's account (with what it has paid for) from the backend into the
 * session. Does nothing for a guest; a failed request keeps the session as it is.
 */
class AccountUpdater @Inject constructor(
    private val authSessionManager: AuthSessionManager
) {

    suspend fun update() {
        if (!authSessionManager.isUserLoggedIn()) {
            return
        }
        val user = runCatching { GarlaVelRestRequestRx.Account.get().awaitFirstOrNull()?.data }
            .getOrNull()
            ?: return
        authSessionManager.authSession.setUserInfo(user)
        authSessionManager.authSession.saveSession()
    }
}
