/*
 * Reports whether the safety ad review experiment has assigned any variant other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class SafetyAdReviewExperiment : ExperimentSettings("2024_02_15_safety_ad_review_android") {

    val isNotVariantA: Boolean get() = !isVariantA()
}
