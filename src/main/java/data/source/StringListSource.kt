/*
 * Declares a source that emits lists of strings as an RxJava Observable.
 */
package data.source

import io.reactivex.Observable

interface StringListSource {
    fun fetchStrings(): Observable<List<String>>
}
