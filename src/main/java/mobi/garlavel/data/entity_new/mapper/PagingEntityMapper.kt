package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.PagingEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.Paging

/**
 * Converts cached paging cursors to the REST model and back. Missing paging reads and writes as
 * empty paging, with no cursors and no more pages either way.
 */
class PagingEntityMapper : Mapper<PagingEntity, Paging> {

    override fun map(from: PagingEntity?): Paging =
        if (from == null) Paging() else Paging(from.prev, from.next, from.hasPrev, from.hasNext)

    override fun mapBack(from: Paging?): PagingEntity =
        if (from == null) PagingEntity() else PagingEntity(from.prev, from.next, from.hasPrev, from.hasNext)
}
