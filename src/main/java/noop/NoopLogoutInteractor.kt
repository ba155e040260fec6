package noop

import co.`milavia`.auth.logout.ILogoutInteractor
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable

/**
 * The logout interactor of a sign-in the flavor does not have: there is nothing to sign out of, so
 * it reports done at once.
 */
class NoopLogoutInteractor : ILogoutInteractor {

    override fun performLogout(): Observable<Any> = Observable.just(ACTION_PERFORMED)
}
