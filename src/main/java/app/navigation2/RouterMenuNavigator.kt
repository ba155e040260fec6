/*
 * Opens top-level menu sections by replacing the whole router stack with newRootScreen. For each
 * section it picks the screen from the auth session, feature criteria and menu counters. Sections
 * that need a signed-in user fall back to a menuBackScreen for their MenuBackType when there is no
 * session. toMenu is the single dispatcher: it unpacks the optional Bundle for each section and
 * calls the matching open or toMenu method. The premium and subscription-source screens are the
 * exceptions; they push with navigateTo instead of resetting the stack.
 */
package app.navigation2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.navigation.AppRouter
import app.navigation.FragmentScreens
import co.telralio.synonix.Source
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion
import mobi.garlavel.channelfeeds.ChannelFeed
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.social.auth.AuthSessionManager
import paywall.nav.PaywallNavigator
import menu.MenuBackType
import menu.MenuCounters
import platform.ApiLevel
import subscription.SubscriptionSource

/**
 * activity is read only by the geo criterion checks; counters feed the first-open flags of the
 * featured and subscriptions screens.
 */
class RouterMenuNavigator(
    private val authSessionManager: AuthSessionManager,
    private val geoCriterion: GeoCriterion,
    private val activity: AppCompatActivity,
    private val counters: MenuCounters,
    private val anonCollectiveCriterion: AnonCollectiveCriterion,
    private val router: AppRouter,
) : MenuNavigator {

    override fun toMenuMap(showRequestsOnStart: Boolean) {
        // The branches are checked in order, so a user with no session always gets the map back
        // screen. For example, an authorized user with the intro due gets the intro screen, and
        // showRequestsOnStart is then dropped.
        val command = when {
            !authSessionManager.isAuthorized() -> FragmentScreens.menuBackScreen(MenuBackType.MAP)
            geoCriterion.shouldShowIntro(activity) -> FragmentScreens.mapsIntroScreen()
            geoCriterion.shouldShowRequestGeoStub(activity) -> FragmentScreens.mapsGeoStubScreen()
            else -> FragmentScreens.mapScreen(showRequestsOnStart)
        }
        router.newRootScreen(command)
    }

    fun openChannelFeed(feed: ChannelFeed) {
        router.newRootScreen(FragmentScreens.channelFeedScreen(feed))
    }

    fun openCollective(restart: Boolean, contentId: String?) {
        // Collective opens for anonymous users only when the anon criterion is enabled. The screen
        // receives !restart, so restart=true passes false.
        val command = if (authSessionManager.isAuthorized() || anonCollectiveCriterion.isEnabled()) {
            FragmentScreens.collectiveScreen(!restart, contentId)
        } else {
            FragmentScreens.menuBackScreen(MenuBackType.COLLECTIVE)
        }
        router.newRootScreen(command)
    }

    fun openExplore() {
        router.newRootScreen(FragmentScreens.exploreScreen())
    }

    fun openFeatured(
        restart: Boolean,
        contentId: String?,
        intentInfo: MonoGalleryIntentInfo?
    ) {
        // The first flag is true only on a non-restart open with zero featured items: count 0 with
        // restart=false gives (true, false), and restart=true gives (false, true).
        val command = FragmentScreens.featuredScreen(
            counters.getFeaturedCount() == 0 && !restart,
            restart,
            contentId,
            intentInfo
        )
        router.newRootScreen(command)
    }

    fun openGames(openedFrom: String) {
        val command = if (authSessionManager.isAuthorized()) {
            FragmentScreens.entryScreen(openedFrom)
        } else {
            // The unauthorized branch stores openedFrom under opened_from, the same key toMenu
            // reads back for GAMES.
            FragmentScreens.menuBackScreen(MenuBackType.GAMES, bundleOf(
                "opened_from" to openedFrom
            ))
        }
        router.newRootScreen(command)
    }

    fun openSubscriptions(restart: Boolean) {
        val command = if (authSessionManager.isAuthorized()) {
            // The empty flag is suppressed on restart: 0 subscriptions with restart=true passes
            // false.
            val isEmptySubscriptions = counters.getSubscriptionsCount() == 0
            FragmentScreens.subscriptionsScreen(isEmptySubscriptions && !restart)
        } else {
            FragmentScreens.menuBackScreen(MenuBackType.SUBSCRIPTIONS)
        }
        router.newRootScreen(command)
    }

    /**
     * Both paid-entry screens push with navigateTo instead of newRootScreen, which leaves the
     * current stack in place.
     */
    fun openSynoNix() {
        router.navigateTo(SubscriptionSource.createScreen(Source.MENU))
    }

    fun openPremium() {
        // Source here is the paywall package's type, written fully qualified because the imported
        // Source comes from another package.
        router.navigateTo(PaywallNavigator.createContainerScreen(co.telralio.paywall.Source.MENU))
    }


    override fun toMenuChat(chat: Chat?, name: String?, title: String?) {
        // Order matters: with no session the chat back screen wins, a messenger block overrides
        // any requested chat, and either a chat or a name alone is enough to open a chat screen.
        // With neither, the chat list opens.
        val command = when {
            !authSessionManager.isAuthorized() -> FragmentScreens.menuBackScreen(MenuBackType.CHAT)
            authSessionManager.authSession.isBlockedInMessenger() -> FragmentScreens.chatBlockedScreen()
            chat != null || name != null -> FragmentScreens.chatScreen(chat, name, title, true)
            else -> FragmentScreens.chatListScreen()
        }
        router.newRootScreen(command)
    }

    override fun toMenu(menuItem: MenuBackType, bundle: Bundle?) {
        when (menuItem) {
            // restart defaults to true both when the key is missing and when the bundle is null.
            MenuBackType.FEATURED -> openFeatured(
                bundle?.getBoolean("intent.restart_fragment", true) ?: true,
                bundle?.getString("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID"),
                if (ApiLevel.isAtLeastTiramisu()) {
                    bundle?.getParcelable("ARG_INTENT_INFO_FEATURED", MonoGalleryIntentInfo::class.java)
                } else {
                    bundle?.getParcelable("ARG_INTENT_INFO_FEATURED")
                }
            )
            // != false matches ?: true here: a null bundle or a missing key both yield
            // restart=true.
            MenuBackType.COLLECTIVE -> openCollective(
                bundle?.getBoolean("intent.restart_fragment", true) != false,
                bundle?.getString("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID")
            )
            MenuBackType.SUBSCRIPTIONS -> openSubscriptions(bundle?.getBoolean("intent.restart_fragment", true) ?: true)
            MenuBackType.EXPLORE -> openExplore()
            MenuBackType.MY_PROFILE -> toMenuProfile(bundle?.getBoolean("profile.OwnProfileFragment.isNeedToOpenNews", false) ?: false)
            MenuBackType.CHAT -> toMenuChat(
                if (ApiLevel.isAtLeastTiramisu()) {
                    bundle?.getParcelable("PARAM_CHAT", Chat::class.java)
                } else {
                    bundle?.getParcelable("PARAM_CHAT")
                },
                bundle?.getString("PARAM_CHAT_NAME"),
                bundle?.getString("PARAM_CHAT_TITLE")
            )
            MenuBackType.MAP -> toMenuMap(
                bundle?.getBoolean("PARAM_SHOW_REQUESTS_ON_START", false) ?: false
            )
            // Both menu types open the same channel feed. The !! makes a null bundle or missing
            // start data throw NullPointerException instead of opening a screen.
            MenuBackType.CHANNEL_FEED, MenuBackType.SHUFFLE -> openChannelFeed(
                if (ApiLevel.isAtLeastTiramisu()) {
                    bundle?.getParcelable("intent.start_data", ChannelFeed::class.java)
                } else {
                    bundle?.getParcelable("intent.start_data")
                }!!
            )
            MenuBackType.PREMIUM -> openPremium()
            MenuBackType.MY_PREMIUM -> openSynoNix()
            // A missing origin falls back to the string "menu".
            MenuBackType.GAMES -> openGames(bundle?.getString("opened_from") ?: "menu")
        }
    }

    override fun toMenuProfile(openNews: Boolean) {
        // Authorized users get their own profile screen built from the session's user info, with
        // the second argument fixed to true.
        val command = if (authSessionManager.isAuthorized()) {
            FragmentScreens.ownProfileScreen(
                authSessionManager.authSession.userInfo,
                true,
                openNews
            )
        } else {
            FragmentScreens.menuBackScreen(MenuBackType.MY_PROFILE)
        }
        router.newRootScreen(command)
    }
}
