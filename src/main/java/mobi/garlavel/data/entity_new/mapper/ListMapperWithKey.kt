/*
 * Lifts a keyed item mapper to lists: map converts each item on its own, while mapBack hands the
 * same key to every item. Null lists stay null, and null item results are dropped.
 */
package mobi.garlavel.data.entity_new.mapper

import java.util.ArrayList
import mobi.garlavel.domain.mappers.MapperWithKey

class ListMapperWithKey<ENTITY, DOMAIN, KEY>(private val mapper: MapperWithKey<ENTITY, DOMAIN, KEY>) :
        MapperWithKey<List<ENTITY>, List<DOMAIN>, KEY> {

    override fun map(from: List<ENTITY>?): List<DOMAIN>? =
            from?.mapNotNullTo(ArrayList()) { mapper.map(it) }

    override fun mapBack(from: List<DOMAIN>?, key: KEY): List<ENTITY>? =
            from?.mapNotNullTo(ArrayList()) { mapper.mapBack(it, key) }
}
