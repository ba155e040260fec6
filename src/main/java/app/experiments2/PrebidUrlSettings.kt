/*
 * Experiment always reported enabled, with option B as its default. Its host and cache URL
 * parameters get defaults per app flavor, and each when is evaluated once, when the property is
 * initialized.
 */
package app.experiments2

import ads.config.AppFlavor
import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.ExperimentSettings

class PrebidUrlSettings : ExperimentSettings(
    name = ExperimentNames.prebidUrlName,
    enabled = true,
    options = defaultOptions(),
    defaultOption = "B",
) {
    private val alwaysEnabled = true

    /**
     * Any flavor not listed falls through to the shared else default.
     */
    val customUrl: String by parameter(
        "host_url", when (AppFlavor.current) {
            AppFlavor.GARLAVEL -> "https://api.flavor-one.example/content/openrtb2/auction"
            AppFlavor.GARLAVEL_X -> "https://api.flavor-two.example/content/openrtb2/auction"
            AppFlavor.AMERICA_BPV -> "https://api.flavor-three.example/content/openrtb2/auction"
            else -> "https://prebid.adnxs.com/pbs/v1/openrtb2/auction"
        }
    )

    val cacheUrl: String by parameter(
        "cache_url", when (AppFlavor.current) {
            AppFlavor.GARLAVEL -> "api.flavor-one.example/content-cache/"
            AppFlavor.GARLAVEL_X -> "api.flavor-two.example/content-cache/"
            AppFlavor.AMERICA_BPV -> "api.flavor-three.example/content-cache/"
            else -> "https://prebid.adnxs.com/pbs/v1/"
        }
    )

    /**
     * Overrides the base check with a constant true, so the reported state no longer depends on
     * base-class logic or the enabled constructor argument.
     */
    override fun isEnabled() = alwaysEnabled

}
