package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class SharingNoInstagramExperiment: ExperimentSettings("2021_04_30_sharing_no_ig") {

    /**
     * The check is negated: true in every variant except B.
     */
    fun isVariantBEnabled() = !isVariantB()
}
