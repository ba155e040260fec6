package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class SharingNoInstagramExperiment: ExperimentSettings("2021_04_30_sharing_no_ig") {

    /**
     * True only for variant B.
     */
    fun isVariantBEnabled() = isVariantB()
}
