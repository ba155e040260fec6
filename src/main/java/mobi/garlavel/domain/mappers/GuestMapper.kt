/*
 * Converts one cached guest visit to a REST Guest and back, with the visiting user handled by
 * UserEntityMapper.
 */
package mobi.garlavel.domain.mappers

import mobi.garlavel.data.entity.GuestEntity
import mobi.garlavel.data.entity_new.mapper.UserEntityMapper
import mobi.garlavel.rest.content.Guest

class GuestMapper: MapperWithKey<GuestEntity, Guest, String> {
    private val userMapper = UserEntityMapper()
    override fun map(from: GuestEntity?): Guest? =
        if (from == null) null else Guest().apply {
            visit_timestamp = from.visitTimestamp
            guest = userMapper.map(from.guest)
        }

    /**
     * The key stored in each entity links the row to its feed; the guest user must map to a
     * non-null entity, or !! throws.
     */
    override fun mapBack(from: Guest?, key: String): GuestEntity? =
        if (from == null) null else GuestEntity(
            0,
            from.visit_timestamp,
            userMapper.mapBack(from.guest)!!,
            key
        )
}
