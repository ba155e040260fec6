/*
 * Decides what back presses and incoming intents do on the main screen. Handling is split among
 * the menu presenter, the root coordinator, the deep-link handler and the chat navigator. One
 * flag, sourceIntentFromOutside, ties intent handling to back handling: handleIntent sets it,
 * deep-link handling can recompute it, and it changes where back goes. saveState and restoreState
 * carry the flag across recreation.
 */
package fragment.builders

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.content.FragmentManagerUtils
import app.mainmenu.MainMenuPresenter
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewChatCriterion
import co.`milavia`.bricks.extras.activity.BaseActivity
import co.`milavia`.bricks.extras.fragment.BaseFragment
import assertions.Assertions
import mobi.garlavel.util.deeplink.DeepLinkHandler
import featured.FeaturedController
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.main.menu.navigation.INavigationStackInfoProvider
import app.navigation.MainCoordinator
import platform.ApiLevel
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import threads.CpuInfo

class MainNavigationController(
        private val activity: BaseActivity,
        private val rootNavigationController: MainCoordinator,
        private val deepLinkHandler: DeepLinkHandler,
        private val menuController: MainMenuPresenter,
        private val featuredController: FeaturedController,
        private val chatScreenNavigator: ChatScreenNavigator,
        private val newChatCriterion: NewChatCriterion,
        private val rootMenuItemProvider: RootMenuItemProvider,
        private val processIntentController: ProcessIntentController) {

    /**
     * Set to true by every handleIntent call. After a deep link is handled it is true only if the
     * intent's package equals the app's package name.
     */
    private var sourceIntentFromOutside: Boolean = false

    /**
     * Always returns true. The menu gets the first chance at back. For an outside intent the root
     * menu item opens when the navigator has no pending commands and there is at most one
     * BaseFragment; otherwise the coordinator goes back. In all other cases the back stack
     * decides.
     */
    fun handleBackPress(): Boolean {
        if (menuController.handleBack()) {
            return true
        }
        if (sourceIntentFromOutside) {
            if (!isRootNavigationRequired() && !hasMultipleFragments()) {
                menuController.openMenuItem(rootMenuItemProvider.getRootMenuItem())
            } else {
                rootNavigationController.back()
            }

            return true
        }
        // handleBackFromStack returns false only when the back stack has two or more entries, and
        // then the coordinator goes back.
        return handleBackFromStack() || run {
            rootNavigationController.back()
            true
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle keeps the current value, which is false on a fresh instance.
        if (savedInstanceState != null) {
            sourceIntentFromOutside = savedInstanceState.getBoolean(STATE_SOURCE_INTENT_TYPE_KEY)
        }
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(STATE_SOURCE_INTENT_TYPE_KEY, sourceIntentFromOutside)
    }

    fun handleIntent(intent: Intent?) {
        // Set even for a null or already-processed intent.
        sourceIntentFromOutside = true
        if (intent != null && !processIntentController.isAlreadyProcessed(intent)) {
            processIntentController.saveProcessedId(intent.getStringExtra("intent.id"))
            featuredController.handleIntent(intent)
            // The package is filled in from the extra only when the intent has none, which feeds
            // the package comparison in handleNonMenuIntent.
            if (intent.getPackage() == null && intent.hasExtra("intent.package.name")) {
                intent.setPackage(intent.getStringExtra("intent.package.name"))
            }
            if (intent.hasExtra("intent.nonmenu.fragment")) {
                handleNonMenuIntent(intent)
            } else {
                menuController.handleMenuIntent(intent)
            }
        } else {
            // For a null or already-processed intent, the extras are cleared from that Intent
            // object before the root menu item opens.
            intent?.replaceExtras(Bundle())
            menuController.openMenuItem(rootMenuItemProvider.getRootMenuItem())
        }
    }


    /**
     * Checks in this order: chat extras, then VIEW or ACTION_FOLLOW_LINK deep links, then a
     * MonoGalleryIntentInfo parcelable.
     */
    private fun handleNonMenuIntent(intent: Intent) {
        var intentInfo: MonoGalleryIntentInfo?
        if (handleChatIntent(intent)) {
            return
        }

        if (Intent.ACTION_VIEW == intent.action || "ACTION_FOLLOW_LINK" == intent.action) {
            // An unhandled deep link closes the menu and leaves the flag as it was.
            if (!deepLinkHandler.handle(intent)) {
                menuController.closeMenu()
            } else {
                sourceIntentFromOutside = activity.packageName == intent.`package`
            }
        } else {
            // On Tiramisu and higher the typed getParcelableExtra is used, and older APIs use the
            // generic form. The result is stored in intentInfo before the null check.
            if ((if (ApiLevel.isTiramisuOrHigher())
                                intent.getParcelableExtra("ARG_INTENT_INFO", MonoGalleryIntentInfo::class.java)
                            else
                                intent.getParcelableExtra<MonoGalleryIntentInfo>("ARG_INTENT_INFO")).also { intentInfo = it } == null) {
                Assertions.fail("try open unexpected link " + intent.data)
                //fall back to the root menu item and close the menu afterwards
                menuController.openMenuItem(rootMenuItemProvider.getRootMenuItem())
                // closeMenu is posted through CpuInfo instead of being called directly after
                // openMenuItem.
                CpuInfo.post(Runnable { menuController.closeMenu() })
                return
            }
            menuController.onNonMenuScreenOpened()
            // intentInfo cannot be null here because the null case returned above.
            rootNavigationController.openMonoGallery(intentInfo!!)
        }
    }

    private fun handleChatIntent(intent: Intent): Boolean {
        // When the chat feature is off, the chat extras stay on the intent and are left for the
        // later branches.
        if (!newChatCriterion.isEnabled()) return false

        val userName = intent.getStringExtra("PARAM_CHAT_NAME")
        val title = intent.getStringExtra("PARAM_CHAT_TITLE")
        // Both extras are removed before the name check, so even an intent with an empty name
        // loses them.
        intent.removeExtra("PARAM_CHAT_NAME")
        intent.removeExtra("PARAM_CHAT_TITLE")
        // TextUtils.isEmpty is true for both null and "", and either one falls through to the
        // other handlers.
        if (TextUtils.isEmpty(userName))
            return false
        menuController.openMenuItem(rootMenuItemProvider.getRootMenuItem())
        chatScreenNavigator.openChat(null, userName, title, true)
        return true
    }

    private fun handleBackFromStack(): Boolean {
        // A count of 0 or 1 opens the root menu item and consumes back. Only 2 or more returns
        // false.
        if (FragmentManagerUtils.getBackStackCount(activity.supportFragmentManager) <= 1) {
            menuController.openMenuItem(rootMenuItemProvider.getRootMenuItem())
            return true
        }
        return false
    }
    /**
     * The navigator must implement INavigationStackInfoProvider, or this cast throws
     * ClassCastException.
     */
    private fun isRootNavigationRequired() = (rootNavigationController.getNavigator() as INavigationStackInfoProvider).hasPendingCommands()

    /**
     * Counts only BaseFragment instances and stops at the second. For example, [BaseFragment,
     * other, BaseFragment] returns true while on the third item.
     */
    private fun hasMultipleFragments(): Boolean {
        var fragmentsCount = 0
        for (fragment in activity.supportFragmentManager.fragments) {
            if (fragment is BaseFragment) {
                fragmentsCount++
            }
            if (fragmentsCount > 1) {
                return true
            }
        }
        return false
    }

    companion object {
        private const val STATE_SOURCE_INTENT_TYPE_KEY: String = "STATE_SOURCE_INTENT_TYPE_KEY"
    }

}
