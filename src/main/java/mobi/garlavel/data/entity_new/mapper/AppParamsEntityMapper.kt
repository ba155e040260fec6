package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.AppParamsEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.AppParams

/**
 * Converts the stored app parameters of a content item to the REST model and back; null maps to null.
 */
class AppParamsEntityMapper : Mapper<AppParamsEntity, AppParams> {

    override fun map(from: AppParamsEntity?): AppParams? = from?.let {
        GarlaVel.AppParams().apply {
            url = it.url
            isScrollAllowed = it.isScrollAllowed
        }
    }

    override fun mapBack(from: AppParams?): AppParamsEntity? = from?.let {
        AppParamsEntity(it.url, it.isScrollAllowed)
    }
}
