/*
 * Reads and writes the phone verification state through the DAO, converting between the PhoneState
 * enum and its stored name with an EnumMapper. Both calls are marked for worker threads.
 */
package mobi.garlavel.gallery.items.elements.phone.model

import androidx.annotation.WorkerThread

import javax.inject.Inject

import mobi.garlavel.data.entity.elements.PhoneStateEntity
import mobi.garlavel.orm.dao.PhoneStateDao
import mobi.garlavel.util.mapper.EnumMapper

class PhoneStateRepository @Inject constructor(private val phoneStateDao: PhoneStateDao) {
    private val mapper = EnumMapper(PhoneStateEnumCreator())

    @WorkerThread
    fun fetch(): PhoneState? = mapper.map(phoneStateDao.fetchPhoneState()?.phoneStateName)

    @WorkerThread
    fun save(data: PhoneState?) {
        // When mapBack yields null, nothing is inserted.
        mapper.mapBack(data)?.let { phoneStateDao.insertPhoneState(PhoneStateEntity(0, it)) }
    }
}
