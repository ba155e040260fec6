/*
 * Converts a video clip between VideoClipModel and the API VideoClipParams, copying bytes, the
 * logo and screen URLs, and the source type. A null input returns null.
 */
package content.mapping

import models.VideoClipModel
import mobi.garlavel.rest.content.GarlaVel.VideoClipParams
import converter.Converter

internal class VideoClipConverter : Converter<VideoClipModel, VideoClipParams> {
    override fun toApi(from: VideoClipModel?): VideoClipParams? {
        return from?.let {
            VideoClipParams().apply {
                // Inside apply, both this.bytes and the unqualified names refer to the new
                // VideoClipParams, and from refers to the model argument.
                this.bytes = from.bytes
                logo_url = from.logoUrl
                screen_url = from.screenUrl
                source_type = from.sourceType
            }
        }
    }

    override fun toModel(from: VideoClipParams?): VideoClipModel? {
        return from?.let {
            VideoClipModel().apply {
                bytes = from.bytes
                logoUrl = from.logo_url
                screenUrl = from.screen_url
                sourceType = from.source_type
            }
        }
    }
}
