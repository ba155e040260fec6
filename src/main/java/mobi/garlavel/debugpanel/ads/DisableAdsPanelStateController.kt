/*
 * Holds the ads-panel disabled flag in a BehaviorSubject seeded once from DebugMopubManager.
 * setDisableState pushes new values, and each subscriber gets the latest value first, with repeats
 * dropped.
 */
package mobi.garlavel.debugpanel.ads

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DisableAdsPanelStateController @Inject constructor(debugMopubManager: DebugMopubManager) {

    private val subject = BehaviorSubject.createDefault(debugMopubManager.isAdsPanelDisabled)

    val disableAdsPanelStateObservable: Observable<Boolean>
        get() = subject.distinctUntilChanged()

    fun setDisableState(isDisable: Boolean) {
        subject.onNext(isDisable)
    }
}
