/*
 * Reports whether the native design borders experiment has assigned any variant other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class NativeDesignBordersExperiment : ExperimentSettings("2024_07_10_new_native_design_borders_android") {

    val isNotVariantA get() = !isVariantA()
}
