package co.`milavia`.bricks.utils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits the non-null items of the iterable in order, then completes. Null items are skipped,
 * since an observable can't carry them; a failing iterator ends with an error.
 */
internal class ObservableFromNullableIterable<T>(
    private val iterable: Iterable<T>
) : ObservableOnSubscribe<T> {

    override fun subscribe(emitter: ObservableEmitter<T>) {
        try {
            for (item in iterable) {
                if (emitter.isDisposed) return
                if (item != null) emitter.onNext(item)
            }
        } catch (e: Throwable) {
            emitter.tryOnError(e)
            return
        }
        emitter.onComplete()
    }
}
