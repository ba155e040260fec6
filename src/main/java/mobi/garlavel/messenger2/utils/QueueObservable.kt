/*
 * Turns a queue into an Observable that, on each subscription, removes and emits elements until
 * the queue is empty, then completes.
 */
package mobi.garlavel.messenger2.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.Queue

object QueueObservable {

    private fun <T> drainQueue(queue: Queue<T>, emitter: ObservableEmitter<T>) {
        while (!queue.isEmpty()) {
            queue.poll()?.let { emitter.onNext(it) }
        }

        emitter.onComplete()
    }

    fun <T> pollQueue(queue: Queue<T>): Observable<T> =
            Observable.create { emitter -> drainQueue(queue, emitter) }
}
