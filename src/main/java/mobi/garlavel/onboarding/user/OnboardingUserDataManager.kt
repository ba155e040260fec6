/*
 * Decides whether the age and gender onboarding screens are needed, checking stored values first
 * and the repository's user data otherwise. A repository result, or an error wrapped in RxResult
 * after a three-second timeout, is pushed into a one-slot replay subject. Later checks reuse it
 * instead of fetching again. A subscription made in init copies every successful result's gender
 * and birth date into storage.
 */
package mobi.garlavel.onboarding.user

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import mobi.garlavel.dialog.user.data.UserData
import mobi.garlavel.dialog.user.data.UserDataRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OnboardingUserDataManager @Inject constructor(
        private val onboardingUserDataStorage: OnboardingUserDataStorage,
        private val userDataRepository: UserDataRepository
) {

    /**
     * Size one keeps only the latest result. The init block touches it at once, so it exists from
     * construction.
     */
    private val cacheSubjectHolder = lazy { ReplaySubject.createWithSize<RxResult<UserData>>(1) }

    init {
        cacheSubject
                .filter { it.hasData() }
                .doOnNext { storeUserData(it) }
                .subscribe()
    }

    private fun storeUserData(result: RxResult<UserData>) {
        onboardingUserDataStorage.gender = result.data.gender
        onboardingUserDataStorage.birthDate = result.data.birthDate
    }

    /**
     * Errors, the timeout included, become an RxResult carrying the throwable, so callers get a
     * value instead of an error and the failed result is cached too.
     */
    private fun fetchUserData(): Observable<RxResult<UserData>> =
            userDataRepository
                    .getUserData()
                    .timeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                    .onErrorReturn { RxResult(it) }
                    .doOnNext { cacheSubject.onNext(it) }

    private val cacheSubject: ReplaySubject<RxResult<UserData>>
        get() = cacheSubjectHolder.value

    /**
     * The first call finds the subject empty and fetches. A later call sees hasValue and replays
     * the cached result without hitting the repository.
     */
    private fun mapUserDataResult(mapper: (result: RxResult<UserData>) -> RxResult<Boolean>):
            Observable<RxResult<Boolean>> = (if (cacheSubject.hasValue()) cacheSubject else fetchUserData())
            .map { mapper(it) }

    fun needShowAgeOnboarding(): Observable<RxResult<Boolean>> = if (onboardingUserDataStorage.hasBirthDate()) {
        Observable.just(RxResult(false))
    } else {
        // A failed fetch gives false, so the screen is skipped. A successful one with a null or
        // empty birth date gives true.
        mapUserDataResult { result: RxResult<UserData> ->
            RxResult(result.hasData() && result.data.birthDate.isNullOrEmpty())
        }
    }

    fun needShowGenderOnboarding(): Observable<RxResult<Boolean>> =
            if (onboardingUserDataStorage.hasGender()) {
                Observable.just(RxResult(false))
            } else {
                mapUserDataResult { result: RxResult<UserData> ->
                    RxResult(result.hasData() && result.data.gender.isNullOrEmpty())
                }
            }

    fun sendUserData(gender: String?, birthDate: String?): Observable<RxResult<Any>> =
            userDataRepository.sendUserData(gender, birthDate)

    companion object {
        private const val TIMEOUT_SEC = 3L
    }
}
