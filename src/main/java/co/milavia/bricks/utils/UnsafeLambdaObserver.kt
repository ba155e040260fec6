/*
 * Wraps an RxJava LambdaObserver so that each value goes straight to the onNext consumer, while
 * subscription, error, completion and disposal go to the inner observer. The inner observer holds
 * the upstream Disposable received in onSubscribe, so dispose and isDisposed act on that shared
 * state. If the consumer throws, the observer disposes itself and rethrows to the caller instead
 * of passing the error on.
 */
package co.`milavia`.bricks.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.observers.LambdaConsumerIntrospection

/**
 * Simple wrapper for lambda-based observer that passes every value given to
 * [onNext] straight to the consumer and disposes itself if the consumer throws.
 */
class UnsafeLambdaObserver<T> : Observer<T>, Disposable, LambdaConsumerIntrospection {

    val onNext: Consumer<in T>

    private val lambdaObserver: LambdaObserver<T>

    constructor(
        onNext: Consumer<in T>,
        onError: Consumer<in Throwable>, onSubscribe: Consumer<in Disposable>
    ) : this(onNext, onError, Functions.EMPTY_ACTION, onSubscribe)


    /**
     * Completion and subscription callbacks default to no-ops here.
     */
    constructor(onNext: Consumer<in T>, onError: Consumer<in Throwable>) : this(
        onNext,
        onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()
    )


    /**
     * With only onNext given, errors go to the library's default error consumer.
     */
    constructor(onNext: Consumer<in T>) : this(
        onNext,
        Functions.ERROR_CONSUMER,
        Functions.EMPTY_ACTION,
        Functions.emptyConsumer()
    )

    constructor(
        onNext: Consumer<in T>,
        onError: Consumer<in Throwable>,
        onComplete: Action,
        onSubscribe: Consumer<in Disposable>
    ) {
        this.onNext = onNext
        lambdaObserver = LambdaObserver(onNext, onError, onComplete, onSubscribe)
    }

    override fun dispose() {
        // Disposes the upstream Disposable held by the inner observer, after which isDisposed
        // reports true.
        DisposableHelper.dispose(lambdaObserver)
    }

    override fun hasCustomOnError(): Boolean {
        return lambdaObserver.hasCustomOnError()
    }

    override fun isDisposed(): Boolean {
        return lambdaObserver.isDisposed
    }

    /**
     * @see LambdaObserver.onComplete
     */
    override fun onComplete() {
        lambdaObserver.onComplete()
    }

    /**
     * @see LambdaObserver.onError
     */
    override fun onError(t: Throwable) {
        lambdaObserver.onError(t)
    }

    /**
     * @see LambdaObserver.onNext
     */
    override fun onNext(t: T & Any) {
        // Values that arrive after disposal are dropped without reaching the consumer.
        if (!isDisposed()) {
            try {
                onNext.accept(t)
            } catch (throwable: Throwable) {
                // Disposing first stops upstream before the exception propagates.
                dispose()
                throw throwable
            }
        }

    }

    /**
     * @see LambdaObserver.onSubscribe
     */
    override fun onSubscribe(s: Disposable) {
        lambdaObserver.onSubscribe(s)
    }
}
