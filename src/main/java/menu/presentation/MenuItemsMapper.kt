/*
 * Turns a menu store state into the view model for the side menu list. invoke pairs the list from
 * buildItems with the state's status. buildItems appends rows in a fixed order: a profile or guest
 * header, one entry for each menu key present in state.menuItems, the premium entries, the recent
 * and popular feed sections, and optionally a map footer. Titles and colors come from
 * resourcesProvider through lazyValue delegates. The shown code keeps no other state between
 * calls.
 */
package menu.presentation

import adapter.ListItem
import co.`milavia`.utils.android.StringUtils
import utils.lazyValue
import menucore.MenuDrawables
import menucore.MenuStrings
import menuitems.ChannelFeedItem
import menuitems.GuestProfileItem
import menuitems.MapFooterItem
import menuitems.MenuEntryItem
import menuitems.PremiumItem
import menuitems.ProfileItem
import menuitems.SectionHeaderItem
import menuitems.ShuffleItem
import menuscreen.MenuScreenPlurals
import menuscreen.MenuScreenStrings
import menusections.SectionType
import menustore.MenuStore
import menuview.MenuView
import mobi.garlavel.menu.MenuItem
import mobi.garlavel.menu.ProfileInfoInterop
import premium.PremiumColors
import resources.ResourcesProvider
import text.QuantityFormatter
import theme.ThemeColors

/**
 * Implements a function type, so an instance can be passed wherever a (MenuStore.State) ->
 * MenuView.Model mapper is expected. resourcesProvider supplies strings, colors and the context
 * used by the plural formatter.
 */
internal class MenuItemsMapper(private val resourcesProvider: ResourcesProvider) : (MenuStore.State) -> MenuView.Model {
    private val popularTitle: String by lazyValue { resourcesProvider.getString(MenuScreenStrings.popular) }
    private val recentTitle: String by lazyValue { resourcesProvider.getString(MenuScreenStrings.recent) }
    private val featuredTitle: String by lazyValue { resourcesProvider.getString(MenuScreenStrings.featured) }
    /**
     * The shuffle, games, premium and synoNix titles are capitalized through StringUtils; the
     * other titles are used as the provider returns them.
     */
    private val shuffleTitle: String by lazyValue {
        StringUtils.capitalize(resourcesProvider.getString(MenuStrings.shuffle))
    }
    private val gamesTitle: String by lazyValue {
        StringUtils.capitalize(resourcesProvider.getString(MenuStrings.games))
    }
    private val collectiveTitle: String by lazyValue { resourcesProvider.getString(MenuScreenStrings.collective) }
    private val subscriptionsTitle: String by lazyValue { resourcesProvider.getString(MenuScreenStrings.subscriptions) }
    private val profileTitle: String by lazyValue { resourcesProvider.getString(MenuScreenStrings.profile) }
    private val chatsTitle: String by lazyValue { resourcesProvider.getString(MenuScreenStrings.chats) }
    private val mapTitle: String by lazyValue { resourcesProvider.getString(MenuScreenStrings.map) }
    private val premiumTitle: String by lazyValue { StringUtils.capitalize(resourcesProvider.getString(MenuScreenStrings.premium)) }
    private val synoNixTitle: String by lazyValue { StringUtils.capitalize(resourcesProvider.getString(MenuScreenStrings.synoNix)) }
    private val selectedColor: Int by lazyValue { resourcesProvider.getColor(ThemeColors.menuSelected) }
    private val unselectedColor: Int by lazyValue { resourcesProvider.getColor(ThemeColors.menuDefault) }
    private val feedColor: Int by lazyValue { resourcesProvider.getColor(ThemeColors.feedTitle) }
    private val feedOption: Int by lazyValue { resourcesProvider.getColor(ThemeColors.feedBullet) }
    private val feedAltOption: Int by lazyValue { resourcesProvider.getColor(ThemeColors.feedBulletHighlighted) }
    /**
     * Reads the same ThemeColors.menuDefault color as unselectedColor. It is used only as the
     * fallback for the profile's garviVo when that value is null.
     */
    private val defaultCount: Int by lazyValue { resourcesProvider.getColor(ThemeColors.menuDefault) }
    /**
     * Both premium items receive these three colors in start, center, end order.
     */
    private val premiumIcons: List<Int> by lazyValue {
        listOf(
            resourcesProvider.getColor(PremiumColors.premiumStart),
            resourcesProvider.getColor(PremiumColors.premiumCenter),
            resourcesProvider.getColor(PremiumColors.premiumEnd)
        )
    }

    /**
     * The state's status is passed through unchanged; only the item list is derived.
     */
    override fun invoke(state: MenuStore.State): MenuView.Model {
        return MenuView.Model(buildItems(state), state.status)
    }

    /**
     * The order of appends is the display order. A menu row is added only when its key maps to a
     * non-null value, and that value becomes the row's count. For example, with menuItems
     * {FEATURED: 3, CHATS: 0} and selectedItem CHATS, the list is the profile or guest header,
     * then Featured with count 3 in unselectedColor, then Chats with count 0 in selectedColor.
     */
    private fun buildItems(state: MenuStore.State): List<ListItem> {
        val items = mutableListOf<ListItem>()

        // Profile
        state.profile?.let {
            // The new badge depends only on EXPLORE being a key in menuItems. A key mapped to null
            // still turns the badge on, unlike the menu rows below, which need a non-null value.
            items += ProfileItem(
                name = it.nick,
                primaryName = it.formatPrimaryName(),
                secondaryName = it.formatSecondaryName(),
                avatarUrl = it.avatarUrl,
                isVerified = it.isVerified,
                garviVo = it.garviVo ?: defaultCount,
                isShowNewBadge = state.menuItems.containsKey(MenuItem.EXPLORE),
                badgeUrl = it.badgeUrl
            )
        } ?: run {
            // Used when state.profile is null, and follows the same badge rule as the signed-in
            // header.
            items += GuestProfileItem(
                isShowNewBadge = state.menuItems.containsKey(MenuItem.EXPLORE)
            )
        }

        // Featured
        state.menuItems[MenuItem.FEATURED]?.let {
            // A row gets selectedColor only when selectedItem equals its own key. Every menu entry
            // below repeats this check.
            items += MenuEntryItem(
                title = featuredTitle,
                count = it,
                color = if (state.selectedItem == MenuItem.FEATURED) {
                    selectedColor
                } else {
                    unselectedColor
                },
                icon = MenuDrawables.featured,
                menuItem = MenuItem.FEATURED
            )
        }

        // Games
        state.menuItems[MenuItem.GAMES]?.let {
            items += MenuEntryItem(
                title = gamesTitle,
                count = it,
                color = if (state.selectedItem == MenuItem.GAMES) {
                    selectedColor
                } else {
                    unselectedColor
                },
                icon = MenuDrawables.games,
                menuItem = MenuItem.GAMES
            )
        }

        // Shuffler
        state.menuItems[MenuItem.SHUFFLE]?.let {
            // The mapped value is ignored and no count or menuItem is passed, so the key's
            // presence with a non-null value is all that matters.
            items += ShuffleItem(
                title = shuffleTitle,
                color = if (state.selectedItem == MenuItem.SHUFFLE) {
                    selectedColor
                } else {
                    unselectedColor
                },
                icon = MenuDrawables.shuffle
            )
        }

        // Collectives
        state.menuItems[MenuItem.COLLECTIVE]?.let {
            items += MenuEntryItem(
                title = collectiveTitle,
                count = it,
                color = if (state.selectedItem == MenuItem.COLLECTIVE) {
                    selectedColor
                } else {
                    unselectedColor
                },
                icon = MenuDrawables.collective,
                menuItem = MenuItem.COLLECTIVE
            )
        }

        // Subscriptions
        state.menuItems[MenuItem.SUBSCRIPTIONS]?.let {
            items += MenuEntryItem(
                title = subscriptionsTitle,
                count = it,
                color = if (state.selectedItem == MenuItem.SUBSCRIPTIONS) {
                    selectedColor
                } else {
                    unselectedColor
                },
                icon = MenuDrawables.subscriptions,
                menuItem = MenuItem.SUBSCRIPTIONS
            )
        }

        // Profile
        state.menuItems[MenuItem.PROFILE]?.let {
            // This PROFILE menu entry is separate from the profile header at the top, and both can
            // appear in the same list.
            items += MenuEntryItem(
                title = profileTitle,
                count = it,
                color = if (state.selectedItem == MenuItem.PROFILE) {
                    selectedColor
                } else {
                    unselectedColor
                },
                icon = MenuDrawables.profile,
                menuItem = MenuItem.PROFILE
            )
        }

        // Chats
        state.menuItems[MenuItem.CHATS]?.let {
            items += MenuEntryItem(
                title = chatsTitle,
                count = it,
                color = if (state.selectedItem == MenuItem.CHATS) {
                    selectedColor
                } else {
                    unselectedColor
                },
                icon = MenuDrawables.chats,
                menuItem = MenuItem.CHATS
            )
        }

        // Map
        if (!state.isMapInFooter) {
            // Added here only while the map is not in the footer. Otherwise the same MAP key
            // produces MapFooterItem at the end, so the map shows at most once.
            state.menuItems[MenuItem.MAP]?.let {
                items += MenuEntryItem(
                    title = mapTitle,
                    count = it,
                    color = if (state.selectedItem == MenuItem.MAP) {
                        selectedColor
                    } else {
                        unselectedColor
                    },
                    icon = MenuDrawables.map,
                    menuItem = MenuItem.MAP
                )
            }
        }

        // Premium
        state.menuItems[MenuItem.PREMIUM]?.let {
            // Only the presence of a non-null PREMIUM value matters; the value itself is not used.
            items += PremiumItem(
                menuItem = MenuItem.PREMIUM,
                title = premiumTitle,
                icons = premiumIcons
            )
        }

        // My premium
        state.menuItems[MenuItem.MY_PREMIUM]?.let {
            // Uses synoNixTitle with the same gradient colors as the PREMIUM item.
            items += PremiumItem(
                menuItem = MenuItem.MY_PREMIUM,
                title = synoNixTitle,
                icons = premiumIcons
            )
        }

        // Recents
        if (state.recentFeeds.isNotEmpty() && state.isRecentsVisible) {
            // The recent section needs both a non-empty list and isRecentsVisible. The header is
            // added before its rows.
            items += SectionHeaderItem(
                sectionType = SectionType.RECENT,
                title = recentTitle
            )

            // Only the first recent feed (index 0) can take selectedColor, and only when
            // selectedItem is CHANNEL_FEED. For example, with three recent feeds and CHANNEL_FEED
            // selected, the first row is selectedColor and the other two are feedColor. Every
            // recent row uses feedOption for its bullet.
            state.recentFeeds.forEachIndexed { index, feed ->
                items += ChannelFeedItem(
                    channelId = feed.id,
                    sectionType = SectionType.RECENT,
                    title = feed.title,
                    color = if (state.selectedItem == MenuItem.CHANNEL_FEED && index == 0) {
                        selectedColor
                    } else {
                        feedColor
                    },
                    bulletIcon = MenuDrawables.recentBullet,
                    option = feedOption
                )
            }
        }

        // Popular
        if (state.popularFeeds.isNotEmpty()) {
            // Unlike recents, this section has no visibility flag and shows whenever the list is
            // non-empty.
            items += SectionHeaderItem(
                sectionType = SectionType.POPULAR,
                title = popularTitle
            )

            state.popularFeeds.forEach {
                // Popular rows always use feedColor for the title. The bullet switches to
                // feedAltOption only when the feed has updates and its id is not in viewedFeedIds.
                // For example, a feed with updates whose id is already viewed keeps feedOption.
                items += ChannelFeedItem(
                    channelId = it.id,
                    sectionType = SectionType.POPULAR,
                    title = it.title,
                    color = feedColor,
                    bulletIcon = MenuDrawables.popularBullet,
                    option = if (it.hasUpdates && !state.viewedFeedIds.contains(it.id)) {
                        feedAltOption
                    } else {
                        feedOption
                    }
                )
            }
        }

        // Map shown as a footer at the end of the list
        if (state.isMapInFooter && state.menuItems[MenuItem.MAP] != null) {
            // Added as a singleton with no constructor call. It needs a non-null MAP value, the
            // same condition the in-list map entry checks.
            items += MapFooterItem
        }

        return items
    }

    private fun ProfileInfoInterop.formatPrimaryName(): String {
        // Passes primaryCount to the plural resource with the provider's context, so the wording
        // follows that count's plural form.
        return QuantityFormatter.format(resourcesProvider.getContext(), MenuScreenPlurals.primary, primaryCount)
    }

    private fun ProfileInfoInterop.formatSecondaryName(): String {
        // Formats secondaryCount the same way, using the secondary plural resource.
        return QuantityFormatter.format(resourcesProvider.getContext(), MenuScreenPlurals.secondary, secondaryCount)
    }
}
