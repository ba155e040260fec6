package co.`milavia`.bricks.utils

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Simple extension that adds [Disposable] to [CompositeDisposable] if provided
 */
fun Disposable.addToDisposable(compositeDisposable: CompositeDisposable): Disposable {
    // Returns the same disposable so the call can be chained.
    compositeDisposable.add(this)
    return this
}

/**
 * Private token that is used to send notification about action performed.
 */
private val actionPerformedToken = Any()
/**
 * Always returns the same instance, so receivers can compare it by identity.
 */
val ACTION_PERFORMED get() = actionPerformedToken

/**
 * Accepts data result if it exists.
 */
private fun <T : Any> acceptDataResult(
    dataConsumer: Consumer<T>,
    result: RxResult<T>
) {
    if (result.hasData()) {
        dataConsumer.accept(result.data)
    }
}

/**
 * Accepts error result if it exists.
 */
private fun acceptErrorResult(errorConsumer: Consumer<Throwable>, result: RxResult<*>) {
    if (result.hasError()) {
        errorConsumer.accept(result.error)
    }
}

/**
 * Accepts status result.
 */
private fun acceptStatusResult(statusConsumer: Consumer<RxStatus>, result: RxResult<*>) {
    statusConsumer.accept(result.status)
}

/**
 * Helper extension for wrapping ObservableSource emissions to need threads using RxJava 2.
 */
fun <T> Observable<T>.doOnCompleteWithSchedulers(
    onCompleteScheduler: Scheduler,
    continueOnScheduler: Scheduler,
    onComplete: Action
): Observable<T> {
    // onComplete runs on onCompleteScheduler. Items and the completion signal then continue
    // downstream on continueOnScheduler.
    return this
        .observeOn(onCompleteScheduler)
        .doOnComplete(onComplete)
        .observeOn(continueOnScheduler)
}

/**
 * @see [Observable.doOnCompleteWithSchedulers]
 */
fun <T> Observable<T>.doOnNextWithSchedulers(
    onNextScheduler: Scheduler,
    continueOnScheduler: Scheduler,
    onNext: Consumer<T>
): Observable<T> {
    // onNext runs on onNextScheduler for each item. The same item then continues downstream on
    // continueOnScheduler.
    return this
        .observeOn(onNextScheduler)
        .doOnNext(onNext)
        .observeOn(continueOnScheduler)
}

/**
 * Extension function that handles data from the [RxResult] on the ObservableSource.
 */
fun <T : Any> Observable<RxResult<T>>.doOnResultData(dataConsumer: Consumer<T>): Observable<RxResult<T>> {
    // The consumer sees only results that carry data, but every result, with or without data, is
    // still forwarded downstream.
    return doOnNext { result -> acceptDataResult(dataConsumer, result) }
}

/**
 * Extension function that handles errors from the [RxResult] on the ObservableSource.
 */
fun <T : Any> Observable<RxResult<T>>.doOnResultError(errorConsumer: Consumer<Throwable>): Observable<RxResult<T>> {
    return doOnNext { result -> acceptErrorResult(errorConsumer, result) }
}

/**
 * Extension function that handles status updates from the [RxResult] on the ObservableSource.
 */
fun <T : Any> Observable<RxResult<T>>.doOnResultStatus(statusConsumer: Consumer<RxStatus>): Observable<RxResult<T>> {
    // Called for every result, whatever its status.
    return doOnNext { result -> acceptStatusResult(statusConsumer, result) }
}

/**
 * Custom version of the [Observable.fromIterable] that allows to provide null values.
 */
fun <T> observableFromNullableIterable(iterable: Iterable<T>): Observable<T> {
    return Observable.create(ObservableFromNullableIterable(iterable))
}
