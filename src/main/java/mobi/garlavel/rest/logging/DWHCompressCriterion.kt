package mobi.garlavel.rest.logging

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether analytics (DWH) requests are sent gzip-compressed.
 */
open class DWHCompressCriterion(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    open fun isCompressEnabled(): Boolean = appFeaturesHelper.enableCompressRequest.isEnabled
}
