/*
 * Passes each value given to setVisibility to subscribers of visibilityObservable, which exposes
 * the same subject typed as a plain stream.
 */
package fragment.builders

import streams.EventStream
import subjects.EventSubject

class VisibilityRelay {

    private val visibilitySubject: EventSubject<Boolean> = EventSubject.create()

    val visibilityObservable : EventStream<Boolean>
        get() = visibilitySubject

    fun setVisibility(isVisible: Boolean) {
        visibilitySubject.onNext(isVisible)
    }
}
