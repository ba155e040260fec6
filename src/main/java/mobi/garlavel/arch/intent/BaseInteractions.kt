package mobi.garlavel.arch.intent

import io.reactivex.Observable

/**
 * Interactions that run one operation with its parameters and emit its results.
 */
abstract class BaseInteractions<P, R> : Interactions {
    abstract fun execute(params: P): Observable<R>
}
