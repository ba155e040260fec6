/*
 * Wraps the REST call that marks an element as viewed. It drops the response so callers get an
 * Observable<Unit>, and it subscribes on the IO scheduler.
 */
package mobi.garlavel.gallery.items.elements.viewed

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class ViewedElementsRepository(private val feeds: GarlaVelRestRequestRx.Feeds) {

    /**
     * The injected constructor binds the shared Feeds object, while the primary constructor
     * accepts any Feeds instance.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.Feeds)

    fun putViewedElement(id: String): Observable<Unit> {
        return feeds.putViewedElement(id)
                .map { it.toUnit() }
                .subscribeOn(Schedulers.io())
    }

    private fun RestResponse<*>.toUnit() = Unit
}
