/*
 * Provides skip and weekly popup-count parameters for hiding sensitive content, plus a check that
 * the variant is not A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class SensitiveContentExperiment : BaseExperiment("2023_19_12_hide_sensitive") {

    val skipSeconds by parameter("skip", 2L)
    val maxPopupInWeekShowCount by parameter("rate", 3L)

    val isNotVariantA: Boolean
        get() = !isVariantA()
}
