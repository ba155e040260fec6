package mobi.garlavel.onboarding.main

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Connects the onboarding screens with OnboardingController: a screen reports that it is done, and
 * the controller picks the next screen on every emission. One instance per onboarding activity.
 */
@ActivityScope
class OnboardingScreenInteractions @Inject constructor() {

    private val screenSubject = PublishSubject.create<Any>()

    val screenObservable: Observable<Any>
        get() = screenSubject

    fun screenCompleted() {
        screenSubject.onNext(ACTION_PERFORMED)
    }
}
