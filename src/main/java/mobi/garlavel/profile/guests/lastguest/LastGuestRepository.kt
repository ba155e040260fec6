package mobi.garlavel.profile.guests.lastguest

import javax.inject.Inject
import mobi.garlavel.orm.dao.ProfileDao

/**
 * Keeps the last seen guest of the user's profile in the database.
 */
class LastGuestRepository @Inject constructor(private val profileDao: ProfileDao) {

    private val mapper = LastGuestMapper()

    /**
     * The stored last guest, or [EmptyLastGuestData] when none is stored yet.
     */
    fun fetch(): LastGuestData {
        return mapper.map(profileDao.fetchLastGuestEntity()) ?: EmptyLastGuestData()
    }

    /**
     * Stores [data] as the last seen guest, in place of the one stored before.
     */
    fun save(data: LastGuestData) {
        mapper.mapBack(data)?.let { profileDao.replaceLastGuestEntity(it) }
    }
}
