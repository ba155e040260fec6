package mobi.garlavel.rest.retrofit

import android.util.Base64
import co.`milavia`.bricks.nets.rest.HeaderProvider
import mobi.garlavel.secretKeeper.SecretKeeper
import mobi.garlavel.social.auth.AuthSessionBase

/**
 * Makes the Authorization header of API requests. A signed-in user is authorized by the session's
 * access token ("Bearer <token>"); without one the app authorizes itself with its client
 * credentials and the installation ("Basic " + base64("<installation>_<client id>:<client secret>")).
 *
 * Built with a session, the token is read on every request, so signing in or out reaches requests
 * made later; built with a token, that token is kept.
 */
class Authenticator private constructor(
    private val installationId: String?,
    private val tokenSource: () -> String?,
    private val secretKeeper: SecretKeeper
) : HeaderProvider() {

    constructor(installationId: String?, session: AuthSessionBase, secretKeeper: SecretKeeper) :
        this(installationId, { session.accessToken }, secretKeeper)

    constructor(installationId: String?, token: String?, secretKeeper: SecretKeeper) :
        this(installationId, { token }, secretKeeper)

    /**
     * The Authorization header value for the current state.
     */
    fun getAuthenticator(): String {
        val token = tokenSource()
        if (!token.isNullOrEmpty()) {
            return "$BEARER $token"
        }
        val credentials = "${installationId.orEmpty()}_${secretKeeper.clientId}:${secretKeeper.clientSecret}"
        return "$BASIC " + Base64.encodeToString(credentials.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    override fun getName(): String = HEADER_NAME

    override fun getValue(): String = getAuthenticator()

    companion object {
        const val HEADER_NAME = "Authorization"
        private const val BEARER = "Bearer"
        private const val BASIC = "Basic"
    }
}
