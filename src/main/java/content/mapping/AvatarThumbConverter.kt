/*
 * Copies the large, medium and small avatar URLs between AvatarThumbModel and the API AvatarThumb,
 * translating camelCase properties to the API's snake_case fields. A null input returns null.
 */
package content.mapping

import models.AvatarThumbModel
import mobi.garlavel.rest.content.AvatarThumb
import converter.Converter

internal class AvatarThumbConverter : Converter<AvatarThumbModel, AvatarThumb> {

    /**
     * The also block fills a new AvatarThumb and then returns that same populated object.
     */
    override fun toApi(from: AvatarThumbModel?): AvatarThumb? {
        return if (from == null) null else AvatarThumb().also { thumb ->
            thumb.large_url = from.largeUrl
            thumb.medium_url = from.mediumUrl
            thumb.small_url = from.smallUrl
        }
    }

    override fun toModel(from: AvatarThumb?): AvatarThumbModel? {
        return if (from == null) null else AvatarThumbModel().also { thumbModel ->
            thumbModel.largeUrl = from.large_url
            thumbModel.mediumUrl = from.medium_url
            thumbModel.smallUrl = from.small_url
        }
    }
}
