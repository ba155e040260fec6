package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.VineParamsEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.VineParams

/**
 * Converts the stored vine parameters of a content item to the REST model and back; null maps to null.
 */
class VineParamsEntityMapper : Mapper<VineParamsEntity, VineParams> {

    override fun map(from: VineParamsEntity?): VineParams? = from?.let {
        GarlaVel.VineParams().apply {
            bytes = it.bytes
            screen_url = it.screenUrl
        }
    }

    override fun mapBack(from: VineParams?): VineParamsEntity? = from?.let {
        VineParamsEntity(it.bytes, it.screen_url)
    }
}
