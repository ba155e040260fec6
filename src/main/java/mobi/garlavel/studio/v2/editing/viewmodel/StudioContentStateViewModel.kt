package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Whether the edited content is loaded and ready to be shown and edited.
 */
class StudioContentStateViewModel : ViewModel() {

    private val statusSubject = BehaviorSubject.createDefault(false)

    var isContentReady: Boolean
        get() = statusSubject.value ?: false
        set(value) = statusSubject.onNext(value)

    /**
     * Replays the current state to new subscribers, then every write.
     */
    val statusChanges: Observable<Boolean>
        get() = statusSubject.hide()
}
