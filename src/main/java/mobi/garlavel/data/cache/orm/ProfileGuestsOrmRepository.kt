/*
 * Caches a user's guest feed through ProfileDao, mapping between the REST feed and the stored
 * feed-with-guests form in both directions. The fetch runs on the calling thread, while the save
 * runs in the background.
 */
package mobi.garlavel.data.cache.orm

import android.text.TextUtils
import co.`milavia`.bricks.Assert
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.domain.mappers.GuestFeedMapper
import mobi.garlavel.orm.dao.ProfileDao
import mobi.garlavel.rest.content.GuestFeed

class ProfileGuestsOrmRepository @Inject constructor(val profileDao: ProfileDao) {

    private val guestFeedMapper: GuestFeedMapper = GuestFeedMapper()

    fun fetch(uid: String): GuestFeed? {
        // The assertion result is not checked, so an empty uid still goes on to the query.
        Assert.assertFalse("uid here must be non empty", TextUtils.isEmpty(uid))
        val guestFeedWithGuests = profileDao.fetchGuestCache(uid)
        return guestFeedWithGuests?.let { guestFeedMapper.map(it) }
    }

    fun save(guestFeed: GuestFeed, uid: String) {
        Assert.assertFalse("uid here must be non empty", TextUtils.isEmpty(uid))
        // Mapping and insert both run inside fromAction on the io scheduler, so a null from
        // mapBack fails there instead of in the caller.
        Completable.fromAction { profileDao.insertGuestFeed(guestFeedMapper.mapBack(guestFeed, uid)!!) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
