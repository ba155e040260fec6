/*
 * Converts ban records between the stored UserBanEntity and the REST UserBan by copying id,
 * dateUntilSec and type in either direction, and gives null for a null input.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.UserBanEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.UserBan

class UserBanEntityMapper : Mapper<UserBanEntity, UserBan> {
    override fun map(from: UserBanEntity?): UserBan? {
        return from?.let { UserBan(it.id, it.dateUntilSec, it.type) }
    }

    override fun mapBack(from: UserBan?): UserBanEntity? {
        return from?.let { UserBanEntity(it.id, it.dateUntilSec, it.type) }
    }
}
