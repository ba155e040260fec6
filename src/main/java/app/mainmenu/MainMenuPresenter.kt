/*
 * Keeps the main menu view, the selected menu item and screen navigation in step for one activity
 * at a time. attachMenuActivity builds the view holder and registers listeners on the actions
 * director, and detachMenuActivity removes them again. Menu events arrive through
 * MenuActionsListener. Item choices go through openMenuItem, which builds a bundle for each kind
 * of item and usually ends in openMenuItemWithBundle. Banner rotation is turned off while the menu
 * is open and set per item when it closes. Most methods dereference menuView with !!, so they must
 * run only after attachMenuActivity.
 */
package app.mainmenu

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.analytics.AnalyticsEventReporter
import backpress.BackPressHandler
import banner.BannerAdController
import com.gnext.x.R
import platform.ApiLevel
import fragment.builders.ExperimentGate
import javax.inject.Provider
import disposables.Disposable
import feedcache.FeedCacheEntry
import intents.ShareIntents
import logging.AppLogger
import assertions.Assertions
import mainthread.MainThreadScheduler
import menu.MenuActionsDirector
import menu.MenuBackType
import menu.MenuBackType.*
import menu.MenuCounters
import menu.MenuState
import menu.StatsMenuActionListener
import menunavigation.openMenuTab
import menustarter.MenuStarter
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider
import mobi.garlavel.gallery.cache.MenuCacheRepository
import messenger.UnreadCountMessagesUpdater
import mobi.garlavel.analytics.inner.json.TriggerNum
import mobi.garlavel.channelfeeds.ChannelFeed
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.menu.MenuItem
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.social.auth.AuthSessionManager
import app.navigation.MainCoordinator
import offers.OfferFeedManager
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import rxutils.DisposableHelper
import schedulers.IoScheduler
import threading.CpuInfo
import toolbar.FlipperHelper
import toolbar.NavigationType
import toolbar.ToolbarController
import toolbar.ToolbarEventListener
import java.io.Serializable

class MainMenuPresenter(
        private val counterManagerDelegate: MenuCounters,
        private val unreadCountMessagesUpdater: UnreadCountMessagesUpdater,
        private val rootNavigationController: MainCoordinator,
        private val menuCacheRepository: MenuCacheRepository,
        private val menuActionsDirector: MenuActionsDirector,
        private val statsMenuActionListener: StatsMenuActionListener,
        private val currentMenuItemProvider: CurrentMenuItemProvider,
        private val menuViewHolderLazy: Provider<BaseMenuViewHolder>,
        private val innerEventsTracker: AnalyticsEventReporter,
        private val rootMenuItemProvider: RootMenuItemProvider,
        private val bannerAdController: BannerAdController,
        private val authSessionManager: AuthSessionManager,
        private val offerFeedManager: OfferFeedManager,
        private val duplicatesActivityFixCriterion: ExperimentGate,
        private val menuStarter: MenuStarter,
        private val menuCriterion: MenuExperimentsHelper
) : BackPressHandler {

    /**
     * Null before attachMenuActivity and after detachMenuActivity; the listener callbacks check it
     * before use.
     */
    private var menuActivity: MenuActivity? = null
    /**
     * The single bound toolbar; binding a new one releases the old one first, and ToolbarListener
     * forwards nothing while this is null.
     */
    private var toolbarController: ToolbarController? = null
    private var menuView: BaseMenuViewHolder? = null
    private var menuDisposable: Disposable? = null
    /**
     * Read once at construction, while onBackPressed and openMenuItem ask the provider again on
     * each call.
     */
    private val defaultMenuItem = rootMenuItemProvider.defaultItem()
    private val menuActionsListener = MenuActionsListener()
    val currentMenuItem: MenuBackType?
        get() = currentMenuItemProvider.currentItem()
    val toolbarListener = ToolbarListener()
    val layoutResId: Int
        get() = R.layout.menu_activity
    private val currentMenuData: Any?
        get() = currentMenuItemProvider.currentData()
    private val menuViewState: MenuState
        get() = menuView!!.state!!

    /**
     * Receives events from menuActionsDirector while the activity is attached, and turns them into
     * presenter calls.
     */
    inner class MenuActionsListener : MenuActionsDirector.Listener {
        override fun handleBackPress() {
            if (menuActivity == null) {
                AppLogger.debug("Try menu back, but menu activity is null")
                return
            }
            menuActivity!!.onBackPressed()
        }

        override fun openMemeCreation() {
            if (menuActivity == null) {
                AppLogger.debug("Try add meme, but menu activity is null")
                return
            }
            menuActivity!!.startActivity(ShareIntents.createAddMemeIntent(menuActivity))
            // With the experiment on, launching meme creation also runs the menu-closed path,
            // which restores rotation and refreshes the view.
            if (duplicatesActivityFixCriterion.isExperimentEnabled) {
                onMenuClosed()
            }
        }

        override fun onMenuOpened() {
            // Banner rotation stays off while the menu is open, and onMenuClosed restores it for
            // the current item.
            setRotationEnabled(false)
            if (menuCriterion.isFeatureEnabled) {
                // Maps the current item to its MenuItem; PREMIUM, MY_PREMIUM or no current item
                // give null. Requires an attached activity because of the !!.
                menuStarter.start(menuActivity!!.supportFragmentManager, when (currentMenuItem) {
                    FEATURED -> MenuItem.FEATURED
                    COLLECTIVE -> MenuItem.COLLECTIVE
                    SUBSCRIPTIONS -> MenuItem.SUBSCRIPTIONS
                    CHAT -> MenuItem.CHATS
                    CHANNEL_FEED -> MenuItem.CHANNEL_FEED
                    MAP -> MenuItem.MAP
                    MY_PROFILE -> MenuItem.PROFILE
                    EXPLORE -> MenuItem.EXPLORE
                    SHUFFLE -> MenuItem.SHUFFLE
                    GAMES -> MenuItem.GAMES
                    else -> null
                })
            } else {
                menuView!!.onHide()
            }
            unreadCountMessagesUpdater.setEnabled(false)
        }

        override fun disableUnreadCounters() {
            unreadCountMessagesUpdater.setEnabled(false)
        }

        override fun onMenuClosed() {
            // Rotation is set before the view refresh, so the banner state matches the item being
            // returned to.
            updateRotationForItem()
            refreshMenuView()
        }

        override fun onMenuItemSelected(nextItem: MenuBackType, data: Any?) {
            openMenuItem(nextItem, data)
        }
    }

    /**
     * Each call is ignored unless a toolbar controller is bound; otherwise it forwards to the menu
     * view.
     */
    inner class ToolbarListener : ToolbarEventListener {
        override fun setToolbarVisible(show: Boolean) {
            if (toolbarController != null) {
                menuView!!.setBannerVisible(show)
            }
        }

        override fun resetToolbarState() {
            if (toolbarController != null) {
                menuView!!.onStart()
            }
        }

        override fun hideToolbarTitle() {
            if (toolbarController != null) {
                menuView!!.onStop()
            }
        }

        override fun setSecondaryTitle(secondaryTitle: String) {
            if (toolbarController != null) {
                menuView!!.setSecondaryTitle(secondaryTitle)
            }
        }

        override fun setToolbarAlpha(alpha: Float) {
            if (toolbarController != null) {
                menuView!!.setAlpha(alpha)
            }
        }
    }

    /**
     * Always false, so back presses are not claimed through BackPressHandler; the activity must
     * call onBackPressed itself.
     */
    override fun interceptsBackPress(): Boolean {
        return false
    }

    /**
     * Returns true when the press is consumed. An open menu is closed first. When the toolbar is
     * not in menu mode, the press is passed on. On the root item the app exits; on any other item
     * the root item is shown again. For example, with EXPLORE current and FEATURED as root,
     * FEATURED is selected and its tab opened.
     */
    fun onBackPressed(): Boolean {
        if (menuViewState == MenuState.SHOWN) {
            updateRotationForItem()
            refreshMenuView()
            return true
        }
        if (!isToolbarMenuShown) {
            return false
        }
        val rootItem = rootMenuItemProvider.defaultItem()
        if (currentMenuItem == rootItem) {
            innerEventsTracker.trackTriggerEvent("back", "other app", null, TriggerNum.UNKNOWN, null)
            rootNavigationController.exit()
        } else {
            // Goes through showMenuItem and openMenuTab directly, so no deferred refresh is posted
            // as in openMenuItemWithBundle.
            showMenuItem(rootItem)
            openMenuTab(rootNavigationController, rootItem)
        }
        return true
    }

    /**
     * The view holder is attached to the activity's root view with the saved state before the
     * listeners are registered, so no menu event arrives before menuView is set.
     */
    fun attachMenuActivity(state: Bundle?, activity: MenuActivity) {
        menuActivity = activity
        createMenuView().let { menuViewHolder ->
            menuViewHolder.attach(activity.findViewById(R.id.root), state)
            menuView = menuViewHolder
            menuActionsDirector.addListener(menuActionsListener)
            menuActionsDirector.addListener(statsMenuActionListener)
        }
    }

    private fun createMenuView(): BaseMenuViewHolder {
        return menuViewHolderLazy.get()
    }

    fun detachMenuActivity() {
        menuView!!.detach()
        // Both listeners added in attachMenuActivity are removed here, so director events stop
        // reaching a detached activity.
        menuActionsDirector.removeListener(menuActionsListener)
        menuActionsDirector.removeListener(statsMenuActionListener)
        menuActivity = null
    }

    fun saveState(outState: Bundle) {
        currentMenuItemProvider.save(outState)
        menuView!!.saveState(outState)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        currentMenuItemProvider.restore(savedInstanceState)
        // Selects the restored item in both the view and the provider, with the saved data.
        currentMenuItem?.let { showMenuItem(it, currentMenuData) }
    }

    fun clearMenuCache() {
        menuCacheRepository.clear()
    }

    private fun refreshMenuView() {
        menuView!!.showIfNotHidden()
    }

    /**
     * Does nothing unless the menu is currently shown.
     */
    fun refreshIfShown() {
        if (menuViewState == MenuState.SHOWN) {
            updateRotationForItem()
            refreshMenuView()
        }
    }

    /**
     * Chooses the route and bundle by item. For CHANNEL_FEED or SHUFFLE with a ChannelFeed,
     * restartFragment is true when the item equals the current item, or the default item if none
     * is current. For example, choosing CHANNEL_FEED while CHANNEL_FEED is current caches an empty
     * FeedCacheEntry and passes restart=true plus the feed.
     */
    fun openMenuItem(item: MenuBackType, data: Any? = null) {
        if ((item == CHANNEL_FEED || item == SHUFFLE) && data is ChannelFeed) {
            val restartFragment = (currentMenuItem ?: rootMenuItemProvider.defaultItem()) == item
            if (restartFragment) {
                menuCacheRepository.cacheFeed(FeedCacheEntry())
            }
            openMenuItemWithBundle(item,
                    bundleOf(
                            "intent.restart_fragment" to restartFragment,
                            "intent.start_data" to data
                    ),
                    data
            )
            return
        }

        // When the offer feed manager is enabled, SUBSCRIPTIONS opens the offer feed tab
        // instead. The current item is left unchanged because showMenuItem is not called.
        if (item == SUBSCRIPTIONS && offerFeedManager.isEnabled) {
            rootNavigationController.openFeedTab(
                    offerFeedManager.offerFeedId,
                    "",
                    offerFeedManager.offerFeedName,
                    true
            )
            // The offer feed path refreshes the view right away, not through a deferred post.
            refreshMenuView()
        } else if (item == PREMIUM || item == MY_PREMIUM) {
            // Premium items open as a tab without changing the current item.
            openMenuTab(rootNavigationController, item)
            refreshMenuView()
        } else if (item == GAMES) {
            // opened_from is taken from a Bundle passed as data and falls back to "menu". The data
            // itself is not passed on, so the stored data becomes null.
            val startFrom = (data as? Bundle)?.getString("opened_from") ?: "menu"
            openMenuItemWithBundle(item, bundleOf("opened_from" to startFrom))
        } else {
            val restartFragment = (currentMenuItem ?: rootMenuItemProvider.defaultItem()) == item
            if (restartFragment) {
                menuCacheRepository.cacheFeed(FeedCacheEntry())
            }
            openMenuItemWithBundle(item, bundleOf(
                    "intent.restart_fragment" to restartFragment))
        }
    }

    /**
     * The view receives a feed id only when data is a ChannelFeed, and null otherwise. The
     * provider stores the item and its data as given.
     */
    private fun showMenuItem(item: MenuBackType, data: Any? = null) {
        menuView!!.select(item, (data as? ChannelFeed)?.id)
        currentMenuItemProvider.set(item, data)
    }

    /**
     * First caches a feed carried by the intent, then picks the item to open: an explicit start
     * item, or else the default or current item when the view has nothing selected.
     */
    fun handleIntent(intent: Intent) {
        // Uses the typed extras overload where ApiLevel reports support, and the older untyped
        // call otherwise.
        val feed = if (ApiLevel.supportsTypedExtras())
            intent.getParcelableExtra("intent.start_data", Parcelable::class.java)
        else
            intent.getParcelableExtra<Parcelable>("intent.start_data")

        if (feed is GarlaVel) {
            // A single GarlaVel is wrapped into a one-item feed at position 0 with paging marked
            // as having more items.
            val feedHolder = FeedCacheEntry()
            val garlaVelFeed = GarlaVelFeed()
            garlaVelFeed.content.items.add(feed)
            garlaVelFeed.content.paging.setHasNext(true)
            feedHolder.setFeed(garlaVelFeed)
            feedHolder.setPosition(0)
            menuCacheRepository.cacheFeed(feedHolder)
        }

        if (intent.hasExtra("intent.start_fragment")) {
            val menuItem = if (ApiLevel.supportsTypedExtras())
                    intent.getSerializableExtra("intent.start_fragment", Serializable::class.java)
            else intent.getSerializableExtra("intent.start_fragment")
            if (menuItem is MenuBackType) {
                openMenuItemWithBundle(menuItem, intent.extras)
            } else {
                // A start extra that is not a MenuBackType is reported and then replaced by the
                // default item.
                Assertions.fail("MainMenuItem wasn't specified")
                openMenuItemWithBundle(defaultMenuItem, intent.extras)
            }
        } else if (!menuView!!.hasSelectedItem()) {
            // The restart flag defaults to true, so the current item is reopened with its data
            // only when the flag is explicitly false and an item is current.
            if (intent.getBooleanExtra(
                            "intent.restart_fragment",
                            true
                    ) || currentMenuItem == null) {
                openMenuItemWithBundle(defaultMenuItem, intent.extras)
            } else {
                openMenuItemWithBundle(currentMenuItem!!, intent.extras, currentMenuData)
            }
        }
    }

    /**
     * Records the selection, asks the coordinator to open the item, then refreshes the view in a
     * posted task rather than inline.
     */
    fun openMenuItemWithBundle(item: MenuBackType, bundle: Bundle? = null, data: Any? = null) {
        showMenuItem(item, data)
        rootNavigationController.openItem(item, bundle)
        CpuInfo.post { refreshMenuView() }
    }

    /**
     * Must be paired with disposeMenuSubscription. Counters are loaded on the IO scheduler and
     * applied on the main thread. The current counters are also applied at once, so the view is
     * filled before the first update arrives.
     */
    fun bindMenu() {
        menuDisposable = counterManagerDelegate.updates()
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe { counters -> menuView!!.updateCounters(counters) }
        menuView!!.updateCounters(counterManagerDelegate.current())
        // Restores the selection in the view when it has none but the provider still holds an
        // item.
        if (!menuView!!.hasSelectedItem() && currentMenuItem != null) {
            menuView!!.select(currentMenuItem!!, (currentMenuData as? ChannelFeed)?.id)
        }
        if (menuViewState == MenuState.SHOWN) {
            setRotationEnabled(false)
        }
    }

    fun disposeMenuSubscription() {
        DisposableHelper.dispose(menuDisposable)
    }

    /**
     * Does nothing when no item is current. COLLECTIVE and SUBSCRIPTIONS rotate only for an
     * authorized session, so COLLECTIVE while logged out gives false.
     */
    fun updateRotationForItem() {
        val item = currentMenuItem ?: return
        setRotationEnabled(when (item) {
            MY_PROFILE, MAP, CHAT -> false
            FEATURED, EXPLORE, CHANNEL_FEED, SHUFFLE, GAMES -> true
            COLLECTIVE, SUBSCRIPTIONS -> authSessionManager.isAuthorized
            PREMIUM, MY_PREMIUM -> false
        })
    }

    fun setFlipperHelper(flipperHelper: FlipperHelper) {
        menuView!!.setFlipperHelper(flipperHelper)
    }

    /**
     * Counterpart to the disabling done in onMenuOpened and disableUnreadCounters.
     */
    fun enableUnreadCounters() {
        unreadCountMessagesUpdater.setEnabled(true)
    }

    /**
     * Same steps as bindToolbarController: release any bound toolbar, then attach the new one to
     * the view.
     */
    fun setToolbarController(toolbarController: ToolbarController) {
        if (this.toolbarController != null) {
            releaseToolbarController(this.toolbarController!!)
        }
        this.toolbarController = toolbarController
        menuView!!.attachToolbar(toolbarController)
    }

    fun bindToolbarController(toolbarController: ToolbarController) {
        if (this.toolbarController != null) {
            releaseToolbarController(this.toolbarController!!)
        }
        this.toolbarController = toolbarController
        menuView!!.attachToolbar(toolbarController)
    }

    fun releaseToolbarController(toolbarController: ToolbarController) {
        // A controller other than the bound one is ignored, so a late release of an old toolbar
        // cannot unbind the new one.
        if (this.toolbarController == toolbarController) {
            menuView!!.release()
            this.toolbarController = null
        }
    }

    val isToolbarMenuShown: Boolean
        get() = toolbarController?.config?.navigationType == NavigationType.MENU

    private fun setRotationEnabled(needRotate: Boolean) {
        bannerAdController.setRotationEnabled(needRotate)
    }

    /**
     * True while the menu cache holds any feed, including the empty entry cached when an item
     * restarts.
     */
    fun hasPendingMenuItem(): Boolean {
        return menuCacheRepository.cachedFeed != null
    }

    companion object
}
