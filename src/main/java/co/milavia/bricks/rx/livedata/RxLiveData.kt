/*
 * Bridges LiveData into RxJava Observables. Each subscription registers its own forever observer
 * on the LiveData, maps every delivered value through the mapper and emits the result. That
 * observer is removed when the subscription is disposed.
 */
package co.`milavia`.bricks.rx.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

private fun <T, R : Any> subscribeToLiveData(liveData: LiveData<T>, mapper: (T) -> R, emitter: ObservableEmitter<R>){
    val observer = Observer<T> { emitMapped(emitter, mapper, it) }
    emitter.setCancellable {removeLiveDataObserver(liveData, observer)}
    // LiveData requires observeForever to be called on the main thread, so subscribing on another
    // thread throws.
    liveData.observeForever(observer)
}

private fun <T, R : Any> emitMapped(emitter: ObservableEmitter<R>, mapper: (T) -> R, value: T){
    emitter.onNext(mapper(value))
}

private fun <T> removeLiveDataObserver(liveData: LiveData<T>, observer: Observer<T>){
    liveData.removeObserver(observer)
}

/**
 * Emits true or false for each delivered value, depending on whether it is non-null.
 */
fun <T> LiveData<T>.hasValue(): Observable<Boolean> = toObservable(NonNullFilter)

fun <T, R : Any> LiveData<T>.toObservable(mapper: (T) -> R): Observable<R> = Observable.create {
    subscribeToLiveData(this, mapper, it)
}
