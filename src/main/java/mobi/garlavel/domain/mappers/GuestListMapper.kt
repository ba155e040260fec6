/*
 * Builds a GuestList from a cached guest feed by mapping its paging and guest rows, and rebuilds
 * the cached pair from a GuestList under a key the caller supplies.
 */
package mobi.garlavel.domain.mappers

import mobi.garlavel.data.cache.entity.GuestFeedCache
import mobi.garlavel.data.entity.GuestFeedWithGuests
import mobi.garlavel.data.entity_new.mapper.ListMapperWithKey
import mobi.garlavel.data.entity_new.mapper.PagingEntityMapper
import mobi.garlavel.rest.content.GuestList

class GuestListMapper: MapperWithKey<GuestFeedWithGuests, GuestList, String> {
    private val pagingMapper = PagingEntityMapper()

    private val guestsMapper = ListMapperWithKey(GuestMapper())
    override fun map(from: GuestFeedWithGuests?): GuestList? =
        if (from == null) null else GuestList().apply {
            paging = pagingMapper.map(from.guestFeedCache.paging)
            items = guestsMapper.map(from.guests)
        }

    /**
     * The same key goes into the GuestFeedCache row and every guest row, tying them together; the
     * paging and items must map to non-null, or !! throws.
     */
    override fun mapBack(from: GuestList?, key: String): GuestFeedWithGuests? =
        if (from == null) null else GuestFeedWithGuests(
           GuestFeedCache(key, pagingMapper.mapBack(from.paging)!!),
            guestsMapper.mapBack(from.items, key)!!
        )
}
