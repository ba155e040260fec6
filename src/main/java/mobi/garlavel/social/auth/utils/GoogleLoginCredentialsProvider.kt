package mobi.garlavel.social.auth.utils

import co.`milavia`.auth.login.ILoginCredentialsProvider
import co.`milavia`.auth.login.LoginCredentials
import javax.inject.Inject
import mobi.garlavel.secretKeeper.SecretKeeper

/**
 * The app's Google sign-in credentials: its server client id (as uid) and client secret, as the
 * SecretKeeper holds them. They are read on each call.
 */
class GoogleLoginCredentialsProvider @Inject constructor(
    private val secretKeeper: SecretKeeper
) : ILoginCredentialsProvider {

    override fun getCredentials(): LoginCredentials =
        LoginCredentials(uid = secretKeeper.googleServerClientId, secret = secretKeeper.googleClientSecret)
}
