/*
 * Wraps GuestListMapper, so a cached guest feed becomes a GuestFeed holding one GuestList, and
 * back, passing the String key through unchanged.
 */
package mobi.garlavel.domain.mappers

import mobi.garlavel.data.entity.GuestFeedWithGuests
import mobi.garlavel.rest.content.GuestFeed

class GuestFeedMapper : MapperWithKey<GuestFeedWithGuests, GuestFeed, String> {
    private val guestListMapper = GuestListMapper()
    override fun map(from: GuestFeedWithGuests?): GuestFeed? =
        if (from == null) null else GuestFeed().apply {
            guests = guestListMapper.map(from)!!
        }

    override fun mapBack(from: GuestFeed?, key: String): GuestFeedWithGuests? =
       if (from == null) null else guestListMapper.mapBack(from.guests, key)!!
}
