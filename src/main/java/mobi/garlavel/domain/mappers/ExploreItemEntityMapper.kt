package mobi.garlavel.domain.mappers

import javax.inject.Inject
import mobi.garlavel.data.entity.ExploreItemEntity
import mobi.garlavel.data.entity_new.mapper.GarlaVelEntityWithUserMapper
import mobi.garlavel.rest.content.ExploreItem

/**
 * Converts a stored explore channel to the REST model and back. A channel without an id is not
 * stored.
 */
class ExploreItemEntityMapper @Inject constructor() : Mapper<ExploreItemEntity, ExploreItem> {

    private val contentMapper = GarlaVelEntityWithUserMapper()

    override fun map(from: ExploreItemEntity?): ExploreItem? = from?.let {
        ExploreItem().apply {
            id = it.id
            name = it.name
            safe = it.safe
            content = contentMapper.map(it.content)
        }
    }

    override fun mapBack(from: ExploreItem?): ExploreItemEntity? {
        val id = from?.id ?: return null
        return ExploreItemEntity(id, from.name, from.safe, contentMapper.mapBack(from.content))
    }
}
