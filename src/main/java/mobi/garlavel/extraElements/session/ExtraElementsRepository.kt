/*
 * Contract for fetching extra elements of given types, caching them locally, and reading one
 * cached element back by type.
 */
package mobi.garlavel.extraElements.session

import io.reactivex.Observable

import mobi.garlavel.rest.content.extraElements.ExtraElement

interface ExtraElementsRepository {

    fun loadExtraElements(supportedElements: List<String>): Observable<List<ExtraElement>>

    fun query(type: String): ExtraElement?

    fun insert(elements: List<ExtraElement>)
}
