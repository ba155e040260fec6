package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.SourceEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel

/**
 * Converts the stored original of a republished content item to the REST model and back. Only its
 * id, kind, url and creator are stored; null maps to null.
 */
class SourceEntityMapper : Mapper<SourceEntity, GarlaVel> {

    private val userMapper = UserEntityMapper()

    override fun map(from: SourceEntity?): GarlaVel? = from?.let {
        GarlaVel().apply {
            id = it.id
            type = it.type
            url = it.url
            creator = userMapper.map(it.creator)
        }
    }

    override fun mapBack(from: GarlaVel?): SourceEntity? = from?.let {
        SourceEntity(it.id, it.type, it.url, userMapper.mapBack(it.creator))
    }
}
