package mobi.garlavel.arch.model

import io.reactivex.Observable

/**
 * Keeps running operations under a tag, so that a later subscriber joins the running one.
 */
interface OperationsHolder {
    fun <T> get(tag: String): Observable<T>
    fun <T> put(tag: String, observable: Observable<T>): Observable<T>
    fun cancel(tag: String)
    fun isRunning(tag: String): Boolean
    fun clear()
}
