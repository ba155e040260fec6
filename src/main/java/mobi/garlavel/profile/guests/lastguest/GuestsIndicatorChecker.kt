/*
 * Decides whether to show a new-guest indicator by comparing the last guest stored locally with
 * the latest guest returned by a REST request. Both sources run on the io scheduler, and zip pairs
 * their single results. The zipped result is true when the guest or the visit time has changed. If
 * there are no guests online, the REST side becomes an EmptyLastGuestData for the comparison.
 */
package mobi.garlavel.profile.guests.lastguest

import android.text.TextUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.rest.content.GuestFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

@Singleton
class GuestsIndicatorChecker @Inject constructor(private val lastGuestRepository: LastGuestRepository) {

    /**
     * Returns true for a different uid or a newer REST timestamp. For example, stored ("a", 100)
     * against REST ("a", 150) gives true, while ("a", 100) against ("a", 100) gives false.
     * TextUtils.equals treats two null uids as equal.
     */
    private fun compare(ormData: LastGuestData, restData: LastGuestData): Boolean {
        return !TextUtils.equals(ormData.uid, restData.uid)
                || ormData.lastTime < restData.lastTime
    }

    private fun getLastGuestData(feed: GuestFeed): Observable<LastGuestData> {
        val items = feed.guests.items

        // An empty guest list still emits a value, so zip can pair it with the stored data.
        return if (items.isEmpty()) {
            Observable.just(EmptyLastGuestData())
        } else {
            // Only the first item of the feed is taken as the last guest.
            val guest = items.first()
            Observable.just(LastGuestData(guest.uid, guest.visit_timestamp))
        }
    }

    private fun getLastGuestOrmData(): Observable<LastGuestData> {
        return Observable.fromCallable<LastGuestData> { lastGuestRepository.fetch() }
                .subscribeOn(Schedulers.io())
    }

    private fun getLastGuestRestData(uid: String): Observable<LastGuestData> {
        return GarlaVelRestRequest.Users.getLastProfileGuest(uid)
                .subscribeOn(Schedulers.io())
                .flatMap { getLastGuestData(it.data) }
    }

    fun isNeedShowIndicator(uid: String): Observable<Boolean> {
        // zip emits only after both sources emit, and an error from either one ends the result
        // with that error.
        return Observable.zip(
                getLastGuestOrmData(),
                getLastGuestRestData(uid),
                BiFunction { ormData, restData -> compare(ormData, restData) })
    }
}
