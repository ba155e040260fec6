package mobi.garlavel.rest.logging

import app.experiments.AppFeaturesHelper

/**
 * Whether analytics (DWH) requests are sent gzip-compressed.
 */
open class DWHCompressCriterion(private val appFeaturesHelper: AppFeaturesHelper) {

    open fun isCompressEnabled(): Boolean = appFeaturesHelper.enableCompressRequest.isEnabled
}
