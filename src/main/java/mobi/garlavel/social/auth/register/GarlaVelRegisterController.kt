package mobi.garlavel.social.auth.register

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.RegisterError
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Hands the result of a registration screen to the one observing it (AuthController). Each
 * observe() replaces the subject, so only the latest observer gets results.
 */
@ActivityScope
class GarlaVelRegisterController @Inject constructor() {
    private var registerSubject: PublishSubject<AuthInfo>? = null

    fun observe(): Observable<AuthInfo> = PublishSubject
            .create<AuthInfo>()
            .apply { registerSubject = this }

    fun onRegisterError(registerError: RegisterError) {
        registerSubject?.onError(registerError)
    }

    fun onRegisterSuccess(authInfo: AuthInfo) {
        registerSubject?.apply {
            onNext(authInfo)
            onComplete()
        }
    }
}
