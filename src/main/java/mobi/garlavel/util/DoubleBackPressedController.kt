/*
 * Decides whether a back press on a top-level screen is taken over to show a warning toast instead
 * of being passed on. The injected fragment counts only when it matches the screen chosen by the
 * two criteria. One warning is allowed per WARM_BACK_INTERVAL, tracked by the time of the last
 * warning, which is the only state kept for each fragment scope.
 */
package mobi.garlavel.util

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.SdkUtil

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.FeaturedFragment
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.gallery.recommended.RecommendedFragment
import mobi.garlavel.search.explore.ExploreMainFragment
import mobi.garlavel.search.explore.ExploreMainPageCriterion

@FragmentScope
class DoubleBackPressedController @Inject constructor(
    private val fragment: Fragment,
    private val exploreMainPageCriterion: ExploreMainPageCriterion,
    private val recommendedFeedCriterion: RecommendedFeedCriterion
) {

    /**
     * Starts at 0, so the first qualifying press always shows the warning.
     */
    private var lastBackPressTime = 0L

    private fun isExploreMainFragmentShown(): Boolean {
        return exploreMainPageCriterion.isExploreMainPageEnabled() && fragment is ExploreMainFragment
    }

    private fun isFeaturedFragmentShown(): Boolean {
        return !exploreMainPageCriterion.isExploreMainPageEnabled() && fragment is FeaturedFragment
    }

    /**
     * The recommended screen qualifies only when the explore page is disabled and the recommended
     * feed is enabled.
     */
    private fun isRecommendedFragmentShown() = !exploreMainPageCriterion.isExploreMainPageEnabled()
            && recommendedFeedCriterion.isRecommendedFeedEnabled()
            && fragment is RecommendedFragment

    private fun showBackPressedWarning() {
        NoteController.toasts().showNotification(
            fragment.requireContext(),
            R.string.gesture_back_warning
        )
    }

    /**
     * Example: the first press at time t warns and returns true. A second press within 5000 ms
     * returns false, which leaves it to the caller. A press 5000 ms or more after the warning
     * shows the warning again. When SdkUtil.ltQ() is true, the method returns false right away.
     */
    fun onBackPressed(): Boolean {
        if (SdkUtil.ltQ()) return false
        if ((isFeaturedFragmentShown() || isExploreMainFragmentShown() || isRecommendedFragmentShown())
            && System.currentTimeMillis() - lastBackPressTime >= WARM_BACK_INTERVAL
        ) {
            lastBackPressTime = System.currentTimeMillis()
            showBackPressedWarning()
            return true
        }
        return false
    }

    companion object {
        @Deprecated("will be removed after discovery android Q (Q beta 6)")
        const val WARM_BACK_INTERVAL = 5000
    }

}
