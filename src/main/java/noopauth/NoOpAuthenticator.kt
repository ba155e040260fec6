package noopauth

import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.status.AuthResource
import co.`milavia`.auth.type.AuthSystem
import io.reactivex.Observable

/**
 * The authenticator of a sign-in the flavor does not have: the user stream fails, naming this
 * class.
 */
class NoOpAuthenticator : SocialAuthenticator {

    override val authSystem: AuthSystem = AuthSystem.EMAIL

    override val user: Observable<AuthResource<SocialToken>>
        get() = Observable.error(RuntimeException("NoOpAuthenticator"))
}
