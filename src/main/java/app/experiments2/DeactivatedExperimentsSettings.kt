/*
 * Experiment settings exposing one string parameter, list_exp_deactivated, plus a flag that is
 * true whenever the experiment is not in variant A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.Experiment

class DeactivatedExperimentsSettings : Experiment(
    tag = "2023_04_21_deactivate_exp_android",
    defaultIsVariantA = Experiment.defaultVariant()
) {
    val deactivatedExperiments: String by parameter("list_exp_deactivated", "")

    val isNotVariantA
        get() = !isVariantA

    private companion object
}
