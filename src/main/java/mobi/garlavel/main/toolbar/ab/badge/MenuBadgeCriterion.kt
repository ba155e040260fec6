/*
 * Decides whether the menu badge may appear. isMenuBadgeEnabled combines an experiment flag with
 * two section-layout criteria, and isFragmentSupported checks the current fragment's type. The
 * criteria are read on each call rather than cached.
 */
package mobi.garlavel.main.toolbar.ab.badge

import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.CollectiveFragment
import mobi.garlavel.gallery.FeaturedFragment
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.gallery.recommended.RecommendedFragment
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment
import mobi.garlavel.main.MenuFragment
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.map.GarlaVelMapFragment
import mobi.garlavel.map.intro.MapsGeoStubFragment
import mobi.garlavel.map.intro.MapsIntroFragment
import mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment
import mobi.garlavel.profile.OwnProfileFragment
import mobi.garlavel.profile.ProfileStubFragment
import mobi.garlavel.search.explore.ExploreMainFragment

@Singleton
class MenuBadgeCriterion @Inject constructor(private val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion,
                                             private val newSectionNamesCriterion: NewSectionNamesCriterion,
                                             private val recommendedFeedCriterion: RecommendedFeedCriterion,
                                             private val appExperimentsHelper: GarlaVelAppExperimentsHelper) {

    /**
     * && binds tighter than ||, so the Explore and own-profile conditions apply only to their own
     * types. Explore counts only while the recommended feed is off. An OwnProfileFragment counts
     * when its arguments are null or its in-menu flag is true. Arguments without that key give
     * false, because Bundle.getBoolean defaults to false.
     */
    private fun isFragmentAllowed(fragment: Fragment): Boolean {
        return fragment is FeaturedFragment || fragment is NewFeaturedFragment ||
                fragment is CollectiveFragment || fragment is NewCollectiveFragment ||
                fragment is SubscriptionsFragment || fragment is NewSubscriptionsFragment ||
                fragment is ExploreMainFragment && !recommendedFeedCriterion.isRecommendedFeedEnabled()
                || fragment is ProfileStubFragment
                || fragment is OwnProfileFragment && (fragment.arguments?.getBoolean("profile.OwnProfileFragment.inmenu") ?: true)
                || fragment is GarlaVelMapFragment || fragment is MapsIntroFragment
                || fragment is NewChatListFragment || fragment is MapsGeoStubFragment
                || fragment is RecommendedFragment || fragment is NewRecommendedFragment
    }

    private fun isMenuFragment(fragment: Fragment): Boolean {
        return fragment is MenuFragment || fragment is NewMenuFragment
    }

    /**
     * True only for a fragment that is both a MenuFragment or NewMenuFragment and one of the
     * allowed types above.
     */
    fun isFragmentSupported(fragment: Fragment): Boolean {
        return isMenuFragment(fragment) && isFragmentAllowed(fragment)
    }

    /**
     * Needs the menu badge experiment on, plus either new section names or featured and collective
     * tabs in the menu. For example, experiment on, new names off and tabs on gives true.
     */
    fun isMenuBadgeEnabled(): Boolean {
        return appExperimentsHelper.menuBadge.isMenuBadgeEnabled() &&
                (newSectionNamesCriterion.isNewSectionNamesEnabled() ||
                        featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled())
    }
}
