/*
 * Builds the visible profile menu items once, at construction, from the app mode and likes flag
 * read from the feature registry at that time.
 */
package app.profile

import guests.GuestsScreenDeleteCriterion
import ads.config.FeatureRegistry
import appmode.AppMode

class MenuItemFilter(private val guestsScreenDeleteCriterion: GuestsScreenDeleteCriterion) {

    private val mode: AppMode = FeatureRegistry.getConfig().getAppMode()
    val visibleItems: List<ProfileMenuItem>

    init {
        // The when yields true for items to hide and .not() flips it. So SMILES and LIKES are
        // never shown together, GUESTS is hidden while its criterion is enabled, and every other
        // item is kept.
        visibleItems = ProfileMenuItem.entries.filter { item ->
            when (item) {
                ProfileMenuItem.SMILES -> {
                    FeatureRegistry.getConfig().isLikesEnabled() || mode == AppMode.AWESOME
                }
                ProfileMenuItem.LIKES -> {
                    !FeatureRegistry.getConfig().isLikesEnabled() && mode != AppMode.AWESOME
                }
                ProfileMenuItem.GUESTS -> {
                    guestsScreenDeleteCriterion.isEnabled()
                }
                else -> {
                    false
                }
            }.not()
        }
    }
}
