/*
 * Shares lazily created error consumers and adds exSubscribe extensions on Observable and Single
 * that pass straight to subscribe. Any callback left out becomes a no-op, and DEBUG_ERROR_CONSUMER
 * handles errors by default.
 */
package co.`milavia`.bricks.rx

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

@Deprecated(
        message = "Use onError consumer and log an error by yourself. Avoid unnecessary asserts")
/**
 * Built on first access and then reused by every caller.
 */
val LOG_ERROR_CONSUMER: LogErrorConsumer by lazy { LogErrorConsumer() }

@Deprecated(
        message = "Use onError consumer and log an error by yourself. Avoid unnecessary asserts")
val DEBUG_ERROR_CONSUMER: DebugErrorConsumer by lazy { DebugErrorConsumer() }


/**
 * If onError is left out, errors go to DEBUG_ERROR_CONSUMER, so a failure is never left without a
 * handler.
 */
fun <T> Observable<T>.exSubscribe(
        onNext: Consumer<in T> = Functions.emptyConsumer(),
        onError: Consumer<in Throwable> = DEBUG_ERROR_CONSUMER,
        onComplete: Action = Functions.EMPTY_ACTION
): Disposable =
        subscribe(onNext, onError, onComplete)

fun <T> Single<T>.exSubscribe(
        onSuccess: Consumer<in T> = Functions.emptyConsumer(),
        onError: Consumer<in Throwable> = DEBUG_ERROR_CONSUMER
): Disposable =
        subscribe(onSuccess, onError)
