/*
 * Wraps an injected logout action as an interactor and subscribes to it on the RxJava io
 * scheduler.
 */
package mobi.garlavel.social.auth.logout.email

import co.`milavia`.auth.logout.ILogoutInteractor
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EmailLogoutInteractor(
    private val logoutAction: () -> Observable<Any>
) : ILogoutInteractor {

    override fun performLogout(): Observable<Any> =
        logoutAction().subscribeOn(Schedulers.io())
}
