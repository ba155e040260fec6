package mobi.garlavel.config.exception

import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.status.AuthResource
import co.`milavia`.auth.type.AuthSystem
import io.reactivex.Observable

/**
 * Every call fails: user emits an error whose message names this class.
 */
class ProjectInvalidAuthenticator : SocialAuthenticator {
    override val authSystem = AuthSystem.EMAIL

    override val user: Observable<AuthResource<SocialToken>>
        get() = Observable.error(RuntimeException("ProjectInvalidAuthenticator"))
}
