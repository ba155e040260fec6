/*
 * Treats the duplicate-activity fix as enabled for every variant except A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class FixDuplicatesActivityExperiment :
    ExperimentSettings("2024_06_05_fix_duplicates_activity") {

    fun isExpEnabled() = !isVariantA()
}
