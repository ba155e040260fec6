/*
 * Converts a caption between CaptionModel and the API CaptionParams, carrying only the caption
 * text across. A null argument in either direction returns null without creating an object.
 */
package content.mapping

import models.CaptionModel
import mobi.garlavel.rest.content.GarlaVel.CaptionParams
import converter.Converter

internal class CaptionConverter : Converter<CaptionModel, CaptionParams> {

    override fun toApi(from: CaptionModel?): CaptionParams? {
        return if (from == null) null else CaptionParams().also { caption ->
            caption.caption_text = from.captionText
        }
    }

    override fun toModel(from: CaptionParams?): CaptionModel? {
        return if (from == null) null else CaptionModel().also { captionModel ->
            captionModel.captionText = from.caption_text
        }
    }
}
