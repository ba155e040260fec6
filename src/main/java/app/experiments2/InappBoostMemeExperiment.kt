/*
 * Reports whether the in-app boost meme experiment assigns variant B.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class InappBoostMemeExperiment : BaseExperiment("2019_06_20_inapp_boost_meme_2") {

    val isVariantBEnabled: Boolean
        get() = isVariantB()
}
