package co.`milavia`.auth.login.social

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.type.AuthSystem
import io.reactivex.Observable

/**
 * Logs in through a social network: gets its token, then exchanges it for the app's token.
 */
interface ISocialLoginInteractor {
    val authSystem: AuthSystem

    /**
     * With [isAgeRestrictionEnabled], a user the network reports as too young is not logged in:
     * [onAgeRestrictionError] is told and the stream fails.
     */
    fun performLogin(
        authInfo: AuthInfo,
        isAgeRestrictionEnabled: Boolean,
        onAgeRestrictionError: (AuthSystem) -> Unit
    ): Observable<LoginResult>
}
