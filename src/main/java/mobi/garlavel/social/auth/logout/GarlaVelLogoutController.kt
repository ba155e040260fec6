package mobi.garlavel.social.auth.logout

import co.`milavia`.auth.entities.LogoutError
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Hands the result of the logout screen to the one observing it (AuthController). Each observe()
 * replaces the subject, so only the latest observer gets results.
 */
@ActivityScope
class GarlaVelLogoutController @Inject constructor() {
    private var logoutSubject: PublishSubject<Any>? = null

    fun observe(): Observable<Any> = PublishSubject
            .create<Any>()
            .apply { logoutSubject = this }

    fun onLogoutError(logoutError: LogoutError) {
        logoutSubject?.onError(logoutError)
    }

    fun onLogoutSuccess() {
        logoutSubject?.apply {
            onNext(ACTION_PERFORMED)
            onComplete()
        }
    }
}
