/*
 * Supplies names for the featured and collective feeds from parameters; isExpEnabled counts every
 * variant other than A as active.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class FeedsNameExperiment : BaseExperiment("2024_05_31_new_feeds_name") {

    val featuredName by parameter("featured_name", "")

    val collectiveName by parameter("collective_name","")

    fun isExpEnabled(): Boolean = !isVariantA()
}
