/*
 * Reports only whether the no-hide-banner experiment placed the user in a variant other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class NoHideBannerSettings : BaseExperimentSettings(
    "2024_08_28_no_hide_banner"
) {
    val isNotVariantA: Boolean get() = !isVariantA()
}
