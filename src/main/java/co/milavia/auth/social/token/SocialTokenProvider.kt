package co.`milavia`.auth.social.token

import co.`milavia`.auth.status.AuthResource
import co.`milavia`.auth.type.AuthSystem
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Keeps the authenticator in progress, so that [continueAuth] can subscribe to it again
 * until the flow started by [startAuth] finishes.
 */
class SocialTokenProvider @Inject constructor() {

    private var authenticator: SocialAuthenticator? = null

    fun continueAuth(): Pair<AuthSystem, Observable<AuthResource<SocialToken>>>? {
        return authenticator?.let { authenticator ->
            authenticator.authSystem to startAuth(authenticator)
        }
    }

    fun startAuth(authenticator: SocialAuthenticator): Observable<AuthResource<SocialToken>> {
        this.authenticator = authenticator
        // doFinally clears the field on completion, error or disposal, so continueAuth returns
        // null once the flow ends.
        return authenticator.user.doFinally { this.authenticator = null }
    }

    @Deprecated("Use startAuth instead", ReplaceWith("startAuth(authenticator)"))
    fun startAuthLegacy(authenticator: SocialAuthenticator): Observable<SocialToken> {
        // Status is ignored: non-null data passes through even for ERROR or CANCEL, otherwise the
        // error is thrown.
        return startAuth(authenticator).map { resource -> resource.unwrapToken() }
    }

    /**
     * Returns the token, or throws the resource's error (or [IllegalArgumentException] if there is none)
     */
    private fun AuthResource<SocialToken>.unwrapToken(): SocialToken {
        return data ?: throw error ?: IllegalArgumentException("Social token is null")
    }
}
