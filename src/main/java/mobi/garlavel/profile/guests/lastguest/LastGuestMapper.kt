/*
 * Converts between LastGuestEntity and LastGuestData in both directions by copying uid and
 * lastTime, and a null input returns null.
 */
package mobi.garlavel.profile.guests.lastguest

import mobi.garlavel.domain.mappers.Mapper

class LastGuestMapper : Mapper<LastGuestEntity, LastGuestData> {

    override fun map(from: LastGuestEntity?): LastGuestData? {
        return from?.run { LastGuestData(uid, lastTime) }
    }

    override fun mapBack(from: LastGuestData?): LastGuestEntity? {
        return from?.run { LastGuestEntity(uid, lastTime) }
    }
}
