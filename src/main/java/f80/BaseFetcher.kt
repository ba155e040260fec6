package f80

import io.reactivex.Observable

/**
 * Loads a result of type [R] for the given params of type [P].
 */
abstract class BaseFetcher<P, R> {

    abstract fun loadContent(params: P): Observable<R>
}
