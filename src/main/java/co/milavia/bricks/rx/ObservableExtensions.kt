package co.`milavia`.bricks.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.pow

@Deprecated("Use Unit instead", ReplaceWith("Unit"))
val ACTION_PERFORMED: Any = Any()

/**
 * Waits 2^i seconds before each retry, with i counting up from initialPow. With the defaults that
 * is 16, 32, 64 and 128 seconds.
 */
fun <T> Observable<T>.exponentialBackoff(initialPow: Int = 4, retryCount: Int = 4): Observable<T> =
        retryWhen {
            // Once the retries are used up, the last throwable is rethrown, so the stream
            // fails with that error.
            it.zipWith(Observable.range(initialPow, retryCount + 1),
                    BiFunction<Throwable, Int, Double> { throwable, i ->
                        if (i == initialPow + retryCount) throw throwable
                        i.toDouble()
                    })
                    .flatMap { i ->
                        Observable.timer(2.0.pow(i).toLong(), TimeUnit.SECONDS)
                    }
        }

/**
 * Transforms exception using [function]
 */
fun <T> Observable<T>.mapError(
        function: Function<Throwable, Throwable>
): Observable<T> = onErrorResumeNext(Function<Throwable, Observable<T>> {
    // If function itself throws, RxJava signals a CompositeException holding both errors.
    Observable.error(function.apply(it))
})

/**
 * Transforms [Observable] into a new [Observable], subscribed on [scheduler], if [condition] is true
 */
fun <T> Observable<T>.subscribeOnIf(scheduler: Scheduler, condition: Boolean): Observable<T> {
    return if (condition) subscribeOn(scheduler) else this
}


/**
 * Wraps this consumer so that exceptions thrown by it are passed to [error]
 */
@JvmOverloads
fun <T> Consumer<T>.safeConsumer(error: (Throwable) -> Unit = {}) = Consumer<T> { value ->
    try {
        this@safeConsumer.accept(value)
    } catch (e: Throwable) {
        // Every Throwable, Errors included, stops here. The default handler discards it.
        error(e)
    }
}


/**
 * Converts [Observable] into another [Observable]
 * that emits the error produced by [function] when the source [Observable] fails
 */
fun <T> Observable<T>.mapError(
        function: (Throwable) -> Throwable
): Observable<T> = onErrorResumeNext(Function<Throwable, Observable<T>> {
    Observable.error(function(it))
})
