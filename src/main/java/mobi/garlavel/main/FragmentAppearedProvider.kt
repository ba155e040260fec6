package mobi.garlavel.main

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * Whether the fragment is on screen for the user (shown, not covered by the menu or another
 * screen). The fragment reports changes; presenters inside it listen.
 */
@FragmentScope
class FragmentAppearedProvider @Inject constructor() {

    private val appearedSubject = BehaviorSubject.createDefault(false)

    val isFragmentAppeared: Boolean
        get() = appearedSubject.value == true

    /**
     * The current state first, then every change.
     */
    fun getFragmentAppeared(): Observable<Boolean> = appearedSubject.distinctUntilChanged()

    fun setFragmentAppeared(appeared: Boolean) {
        appearedSubject.onNext(appeared)
    }
}
