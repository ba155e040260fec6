/*
 * Reports whether the banner rendering experiment has assigned any variant other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class AmazonRenderingBannerExperiment : ExperimentSettings("2022_12_14_android_amazon_rendering_banner") {

    val isNotVariantA get() = !isVariantA()
}
