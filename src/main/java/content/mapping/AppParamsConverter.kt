/*
 * Converts app parameters in both directions between AppParamsModel and GarlaVel.AppParams,
 * copying url and isScrollAllowed. A null input yields null.
 */
package content.mapping

import models.AppParamsModel
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.AppParams
import converter.Converter

internal class AppParamsConverter : Converter<AppParamsModel, AppParams> {

    /**
     * Each call builds a new AppParams, so the result is never an object returned by an earlier
     * call.
     */
    override fun toApi(from: AppParamsModel?): AppParams? {
        return from?.let {
            GarlaVel.AppParams().apply {
                url = from.url
                isScrollAllowed = from.isScrollAllowed
            }
        }
    }

    override fun toModel(from: AppParams?): AppParamsModel? {
        return from?.let {
            AppParamsModel().apply {
                isScrollAllowed = from.isScrollAllowed
                url = from.url
            }
        }
    }
}
