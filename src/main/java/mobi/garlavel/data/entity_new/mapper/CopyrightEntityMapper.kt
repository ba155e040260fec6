package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.CopyrightEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.Copyright

/**
 * Converts the stored copyright of a content item to the REST model and back; null maps to null.
 */
class CopyrightEntityMapper : Mapper<CopyrightEntity, Copyright> {

    override fun map(from: CopyrightEntity?): Copyright? = from?.let {
        GarlaVel.Copyright().apply {
            note = it.note
            url = it.url
        }
    }

    override fun mapBack(from: Copyright?): CopyrightEntity? = from?.let {
        CopyrightEntity(it.note, it.url)
    }
}
