package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.VideoClipParamsEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.VideoClipParams

/**
 * Converts the stored video clip parameters of a content item to the REST model and back; null maps to null.
 */
class VideoClipParamsEntityMapper : Mapper<VideoClipParamsEntity, VideoClipParams> {

    override fun map(from: VideoClipParamsEntity?): VideoClipParams? = from?.let {
        GarlaVel.VideoClipParams().apply {
            bytes = it.bytes
            logo_url = it.logoUrl
            screen_url = it.screenUrl
            source_type = it.sourceType
        }
    }

    override fun mapBack(from: VideoClipParams?): VideoClipParamsEntity? = from?.let {
        VideoClipParamsEntity(it.bytes, it.logo_url, it.screen_url, it.source_type)
    }
}
