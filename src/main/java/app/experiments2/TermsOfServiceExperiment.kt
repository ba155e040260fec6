/*
 * Reports variant B for the terms-of-service experiment, which is declared with B as its default
 * variant.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class TermsOfServiceExperiment : BaseExperiment("2022_05_26_new_tos_android", defaultVariant = "B") {
    val isVariantBEnabled: Boolean
        get() = isVariantB()
}
