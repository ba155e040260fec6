/*
 * Converts video parameters between VideoModel and the API VideoParams, copying duration and url.
 * Either direction returns null when given null.
 */
package content.mapping

import models.VideoModel
import mobi.garlavel.rest.content.GarlaVel.VideoParams
import converter.Converter

internal class VideoConverter : Converter<VideoModel, VideoParams> {

    override fun toApi(from: VideoModel?): VideoParams? {
        return if (from == null) null else VideoParams().also { video ->
            video.duration = from.duration
            video.url = from.url
        }
    }

    override fun toModel(from: VideoParams?): VideoModel? {
        // The outer parentheses only group the if expression and do not change the result.
        return (if (from == null) null else VideoModel().also { videoModel ->
            videoModel.duration = from.duration
            videoModel.url = from.url
        })
    }
}
