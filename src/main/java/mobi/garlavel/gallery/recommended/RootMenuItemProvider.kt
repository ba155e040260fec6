package mobi.garlavel.gallery.recommended

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.main.menu.MainMenuItem

/**
 * The menu section the app starts on and falls back to: the recommended feed while its experiment
 * is on, featured otherwise.
 */
@Singleton
class RootMenuItemProvider @Inject constructor(
    private val recommendedFeedCriterion: RecommendedFeedCriterion
) {

    fun provideRootMainMenuItem(): MainMenuItem =
        if (recommendedFeedCriterion.isRecommendedFeedEnabled) MainMenuItem.RECOMMENDED else MainMenuItem.FEATURED
}
