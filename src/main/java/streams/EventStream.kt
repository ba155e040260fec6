package streams

import io.reactivex.Observable
import io.reactivex.subjects.Subject

/**
 * Read side of an event subject: it can be observed, but nothing can be emitted through it.
 */
open class EventStream<T : Any> protected constructor(protected val subject: Subject<T>) {
    fun observe(): Observable<T> = subject.hide()
}
