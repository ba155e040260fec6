package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.VideoParamsEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.VideoParams

/**
 * Converts the stored video parameters of a content item to the REST model and back; null maps to null.
 */
class VideoParamsEntityMapper : Mapper<VideoParamsEntity, VideoParams> {

    override fun map(from: VideoParamsEntity?): VideoParams? = from?.let {
        GarlaVel.VideoParams().apply {
            url = it.url
            duration = it.duration
        }
    }

    override fun mapBack(from: VideoParams?): VideoParamsEntity? = from?.let {
        VideoParamsEntity(it.url, it.duration)
    }
}
