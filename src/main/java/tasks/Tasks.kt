package tasks

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs [block] on the computation scheduler; a null result completes without a value.
 */
fun <T> compute(block: () -> T?): Maybe<T> =
    Maybe.fromCallable<T> { block() }.subscribeOn(Schedulers.computation())

/**
 * Runs [block] on the computation scheduler and forgets about it.
 */
fun computeUnit(block: () -> Unit): Disposable =
    Completable.fromAction(block).subscribeOn(Schedulers.computation()).subscribe()
