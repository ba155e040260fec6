package mobi.garlavel.search.data

import io.reactivex.Observable

/**
 * Where a search screen gets its results: one page of results for the query, starting at the
 * paging key next (null for the first page).
 */
abstract class SearchRepository<T> {

    abstract fun requestSearchResult(query: String?, next: String?): Observable<T>
}
