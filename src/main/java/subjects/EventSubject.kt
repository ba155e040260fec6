package subjects

import io.reactivex.subjects.PublishSubject
import streams.EventStream

/**
 * Emits events to the observers subscribed at the time; nothing is replayed.
 */
class EventSubject<T : Any> private constructor() : EventStream<T>(PublishSubject.create()) {

    fun onNext(value: T) {
        subject.onNext(value)
    }

    companion object {
        @JvmStatic
        fun <T : Any> create(): EventSubject<T> = EventSubject()
    }
}
