/*
 * Experiment holding a boolean flag (false by default) and a size limit (default 25); the flag is
 * read independently of the isVariantA() check.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class VastFourSettings : ExperimentSettings(
        name = "2023_11_20_rendering_prebid_vast_android"
) {

    val isVast4Enabled: Boolean by parameter("vast_4_enabled", false)
    val maxFileSize: Long by parameter("max_size_mb", 25L)

    fun isVariantBEnabled(): Boolean = !isVariantA()

    private companion object
}
