package mobi.garlavel.social.auth.home

import co.`milavia`.auth.entities.LoginError
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Spreads the errors of social logins to the screens that react to them (the Facebook
 * onboarding shows its skip button).
 */
@ActivityScope
class SocialAuthErrorManager @Inject constructor() {
    private val errorSubject = PublishSubject.create<LoginError>()

    val errorObservable: Observable<LoginError>
        get() = errorSubject

    fun dispatchError(error: LoginError) {
        errorSubject.onNext(error)
    }
}
