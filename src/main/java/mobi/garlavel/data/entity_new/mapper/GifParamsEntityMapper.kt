package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.GifParamsEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.GifParams

/**
 * Converts the stored GIF parameters of a content item to the REST model and back; null maps to null.
 */
class GifParamsEntityMapper : Mapper<GifParamsEntity, GifParams> {

    override fun map(from: GifParamsEntity?): GifParams? = from?.let {
        GarlaVel.GifParams().apply {
            caption_text = it.captionText
            screen_url = it.screenUrl
            mp4_url = it.mp4Url
            mp4_bytes = it.mp4Bytes
            webm_url = it.webmUrl
            webm_bytes = it.webmBytes
            bytes = it.bytes
            faststart = it.faststart
        }
    }

    override fun mapBack(from: GifParams?): GifParamsEntity? = from?.let {
        GifParamsEntity(it.caption_text, it.screen_url, it.mp4_url, it.mp4_bytes, it.webm_url, it.webm_bytes, it.bytes, it.faststart)
    }
}
