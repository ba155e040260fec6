/*
 * Marks a feed element viewed through the Feeds client, dropping the response value and
 * subscribing on the IO scheduler.
 */
package feed.viewed

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

class ViewedElementRepository(private val feeds: GarlaVelRestRequestRx.Feeds) {
    constructor() : this(GarlaVelRestRequestRx.Feeds)

    fun markViewed(id: String): Observable<Unit> = feeds
        .putViewedElement(id)
        .map { }
        .subscribeOn(Schedulers.io())
}
