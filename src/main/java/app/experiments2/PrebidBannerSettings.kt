/*
 * Banner rendering experiment without parameters; isNotVariantA is true outside variant A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.Experiment

class PrebidBannerSettings : Experiment(
    tag = "2022_12_14_android_prebid_rendering_banner"
) {
    val isNotVariantA: Boolean
        get() = !isVariantA
}
