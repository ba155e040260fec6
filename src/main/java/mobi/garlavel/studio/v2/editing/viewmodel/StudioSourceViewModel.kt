package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the loaded source of the edited content. The source is not saved: it is loaded again
 * from the content after process recreation.
 */
class StudioSourceViewModel<T : DataSource> : ViewModel() {

    private val sourceSubject = BehaviorSubject.create<T>()

    /**
     * Each non-null write is emitted to currentSourceChanges.
     */
    var currentSource: T?
        get() = sourceSubject.value
        set(value) {
            if (value != null) {
                sourceSubject.onNext(value)
            }
        }

    /**
     * Replays the current source to new subscribers, then every later one.
     */
    val currentSourceChanges: Observable<T>
        get() = sourceSubject.hide()
}
