/*
 * Builds the main menu item list from a fixed default order. Each item is kept only if its feature
 * criteria allow it, and some items are relabelled. Explore is then moved to the front when the
 * Explore main page is on. Criteria are queried on every call, so the result follows current flag
 * values.
 */
package mobi.garlavel.main.menu.regular

import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.MainMenuItem.CHAT
import mobi.garlavel.main.menu.MainMenuItem.COLLECTIVE
import mobi.garlavel.main.menu.MainMenuItem.EXPLORE
import mobi.garlavel.main.menu.MainMenuItem.FEATURED
import mobi.garlavel.main.menu.MainMenuItem.MAP
import mobi.garlavel.main.menu.MainMenuItem.MY_PROFILE
import mobi.garlavel.main.menu.MainMenuItem.RECOMMENDED
import mobi.garlavel.main.menu.MainMenuItem.SUBSCRIPTIONS
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.search.explore.ExploreMainPageCriterion

class MenuItemsProvider @Inject constructor(
    private val exploreCriterion: ExploreMenuCriterion,
    private val newChatCriterion: NewChatCriterion,
    private val chatEnabledCriterion: ChatEnabledCriterion,
    private val newSectionNamesCriterion: NewSectionNamesCriterion,
    private val geoCriterion: GeoCriterion,
    private val hideCollectiveCriterion: HideCollectiveCriterion,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
    private val exploreMainPageCriterion: ExploreMainPageCriterion
) {

    /**
     * All main menu items in their default order; visibility is decided by [filterItems]
     */
    private val menuItems = sequenceOf(
        FEATURED,
        RECOMMENDED,
        COLLECTIVE,
        SUBSCRIPTIONS,
        EXPLORE,
        MY_PROFILE,
        CHAT,
        MAP,
    )

    /**
     * The sequence is lazy, so decorate runs only for items that pass filterItems, and toList
     * materializes the list before reordering. Example: with the recommended feed on, FEATURED and
     * COLLECTIVE drop out and RECOMMENDED stays.
     */
    fun getMenuItems() = menuItems.filter { item -> filterItems(item) }.map { item -> decorate(item) }
        .toList().prioritizeExplore()

    /**
     * Place explore menu item to the first place of menu list if Explore Main Page feature
     * is enabled, else remain its place predefined by [menuItems]
     */
    private fun List<MainMenuItem>.prioritizeExplore(): List<MainMenuItem> {
        // The contains check stops a filtered-out Explore from being added back; when the main
        // page flag is on, filterItems has already kept EXPLORE.
        return if (contains(EXPLORE) && exploreMainPageCriterion.isExploreMainPageEnabled()) {
            toMutableList().apply {
                remove(EXPLORE)
                // Removing first and then inserting at index 0 moves the item without duplicating
                // it.
                add(0, EXPLORE)
            }
        } else {
            this
        }
    }

    private fun filterItems(item: MainMenuItem) =
        when (item) {
            // Collective shows only when it is not hidden and the recommended feed is off.
            COLLECTIVE -> !hideCollectiveCriterion.isCollectiveHidden && !recommendedFeedCriterion.isRecommendedFeedEnabled
            SUBSCRIPTIONS -> true
            MY_PROFILE -> true
            // Either flag is enough, so turning on only the Explore main page still shows Explore.
            EXPLORE -> exploreCriterion.isExploreEnabled || exploreMainPageCriterion.isExploreMainPageEnabled()
            CHAT -> chatEnabledCriterion.isChatEnabled && newChatCriterion.isMenuChatsEnabled
            MAP -> geoCriterion.isGeoFeaturesEnabled
            // FEATURED and RECOMMENDED exclude each other: exactly one appears, chosen by the
            // recommended feed flag.
            FEATURED -> !recommendedFeedCriterion.isRecommendedFeedEnabled
            RECOMMENDED -> recommendedFeedCriterion.isRecommendedFeedEnabled
            else -> false
        }

    /**
     * Mutates textRes on the item itself and returns that same item; when no condition matches,
     * the existing textRes is left as it is.
     */
    private fun decorate(item: MainMenuItem) = item.apply {
        when (this) {
            COLLECTIVE -> if (newSectionNamesCriterion.isNewSectionNamesEnabled) {
                textRes = R.string.feed_new
            }
            // When both flags are on, the recommended feed label wins over the new section names
            // label.
            SUBSCRIPTIONS -> if (recommendedFeedCriterion.isRecommendedFeedEnabled) {
                textRes = R.string.feed_subscriptions

            } else if (newSectionNamesCriterion.isNewSectionNamesEnabled) {
                textRes = R.string.feed_subs
            }
            else -> {}
        }
    }

}
