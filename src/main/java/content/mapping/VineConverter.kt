/*
 * Converts a vine item between VineModel and the API VineParams, copying bytes and the screen URL,
 * which is screen_url on the API side. A null input maps to null.
 */
package content.mapping

import models.VineModel
import mobi.garlavel.rest.content.GarlaVel.VineParams
import converter.Converter

internal class VineConverter : Converter<VineModel, VineParams> {

    override fun toApi(from: VineModel?): VineParams? {
        return if (from == null) null else VineParams().also { vine ->
            vine.bytes = from.bytes
            vine.screen_url = from.screenUrl
        }
    }

    override fun toModel(from: VineParams?): VineModel? {
        return if (from == null) null else VineModel().also { vineModel ->
            vineModel.bytes = from.bytes
            vineModel.screenUrl = from.screen_url
        }
    }
}
