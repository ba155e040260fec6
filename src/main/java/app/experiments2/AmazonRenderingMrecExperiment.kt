/*
 * Reports whether the MREC rendering experiment has assigned any variant other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class AmazonRenderingMrecExperiment : ExperimentSettings("2022_12_14_android_amazon_rendering_mrec") {

    val isNotVariantA get() = !isVariantA()
}
