/*
 * Lifts an item Mapper to whole lists in both directions. Null stays null, and items the inner
 * mapper turns into null are dropped, so the output can be shorter than the input.
 */
package mobi.garlavel.data.entity_new.mapper

import java.util.ArrayList
import mobi.garlavel.domain.mappers.Mapper

class ListMapper<REST, ORM>(private val mapper: Mapper<ORM, REST>) : Mapper<List<ORM>, List<REST>> {

    override fun map(from: List<ORM>?): List<REST>? =
        from?.mapNotNullTo(ArrayList()) { mapper.map(it) }

    override fun mapBack(from: List<REST>?): List<ORM>? =
        from?.mapNotNullTo(ArrayList()) { mapper.mapBack(it) }
}
