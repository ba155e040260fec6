package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.CaptionParamsEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.CaptionParams

/**
 * Converts the stored caption parameters of a content item to the REST model and back; null maps to null.
 */
class CaptionParamsEntityMapper : Mapper<CaptionParamsEntity, CaptionParams> {

    override fun map(from: CaptionParamsEntity?): CaptionParams? = from?.let {
        GarlaVel.CaptionParams().apply { caption_text = it.captionText }
    }

    override fun mapBack(from: CaptionParams?): CaptionParamsEntity? = from?.let {
        CaptionParamsEntity(it.caption_text)
    }
}
