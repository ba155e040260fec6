package mobi.garlavel.arch.model.commons

import io.reactivex.Observable
import io.reactivex.observables.ConnectableObservable

/**
 * Decides how a shared operation is multicast to its subscribers.
 */
interface ConnectableStrategy {
    fun <T> toConnectable(operation: Observable<T>): ConnectableObservable<T>
}
