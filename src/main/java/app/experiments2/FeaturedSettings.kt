/*
 * Holds four keyed parameters, defaulting to 12, 1, 72 and an empty string, and reports the
 * experiment active unless isVariantA().
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class FeaturedSettings : ExperimentSettings(
        name = "2023_07_25_featured_android"
) {
    val showAtPosition: Long by parameter("v_c", 12L)
    val showDelaySeconds: Long by parameter("d_s", 1L)
    val periodHours: Long by parameter("p_h", 72L)
    val fileUrl: String by parameter("u_l", "")

    fun isExpEnabled(): Boolean = !isVariantA()

    private companion object
}
