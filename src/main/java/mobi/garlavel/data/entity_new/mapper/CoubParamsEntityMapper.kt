package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.CoubParamsEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.CoubParams

/**
 * Converts the stored coub parameters of a content item to the REST model and back; null maps to null.
 */
class CoubParamsEntityMapper : Mapper<CoubParamsEntity, CoubParams> {

    override fun map(from: CoubParamsEntity?): CoubParams? = from?.let {
        GarlaVel.CoubParams().apply {
            bytes = it.bytes
            logo_url = it.logoUrl
            screen_url = it.screenUrl
            audio_url = it.audioUrl
        }
    }

    override fun mapBack(from: CoubParams?): CoubParamsEntity? = from?.let {
        CoubParamsEntity(it.bytes, it.logo_url, it.screen_url, it.audio_url)
    }
}
