/*
 * No-op repository: loading emits one empty list and then completes, inserts are discarded, and
 * every query returns null.
 */
package mobi.garlavel.extraElements.session

import io.reactivex.Observable

import mobi.garlavel.rest.content.extraElements.ExtraElement

class FakeExtraElementsRepository : ExtraElementsRepository {

    override fun loadExtraElements(supportedElements: List<String>): Observable<List<ExtraElement>> {
        return Observable.just(arrayListOf())
    }

    override fun insert(elements: List<ExtraElement>) {}

    override fun query(type: String): ExtraElement? {
        return null
    }
}
