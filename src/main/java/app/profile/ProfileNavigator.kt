/*
 * Turns profile screen actions into navigation. Some actions start activities from the hosting
 * fragment, some push or replace screens through the main coordinator, and a few show dialogs,
 * often after reporting an analytics event. Results are wired up per call: the color picker
 * registers its listener with the result listener manager, and the features dialog registers a
 * fragment result listener that leads to the paywall. Methods using requireContext or
 * requireActivity throw when the fragment is detached, while those using fragment.activity pass
 * null on to the intent builders.
 */
package app.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.analytics.AnalyticsEventReporter
import app.analytics2.AnalyticsHub
import app.content.Debouncer
import app.navigation.FragmentScreens
import app.navigation.MainCoordinator
import android.os.Bundle
import android.widget.Toast
import co.telralio.paywall.Source
import com.gnext.x.R
import features.info.FeaturesInfoDialogLauncher
import listeners.MenuActionListener
import mobi.garlavel.app.Navigator
import mobi.garlavel.profile.ProfileLogoutFragment
import mobi.garlavel.rest.content.User
import paywall.nav.PaywallNavigator
import intents.ShareIntents
import subscription.SubscriptionSource
import mobi.garlavel.studio.StudioAnalyticsManager
import results.ResultListenerManager
import premium.PremiumNavigator
import promo.PromoNavigator

class ProfileNavigator(private val fragment: Fragment,
                       private val rootNavigationController: MainCoordinator,
                       private val innerEventsTracker: AnalyticsEventReporter,
                       private val studioAnalyticsManager: StudioAnalyticsManager,
                       private val resultListenerManager: ResultListenerManager,
                       private val featuresInfoDialogStarter: FeaturesInfoDialogLauncher
) {
    companion object {
        /**
         * Key the features dialog result arrives under; openFeaturesInfo listens on it.
         */
        private const val FEATURES_DIALOG_REQUEST_KEY = "subscribe_result_key"
        /**
         * Key under which the color picker screen's result is delivered to the MenuActionListener.
         */
        private const val UPDATE_COLOR_MENU_RESULT_KEY = "UserColorFragment.REQUEST_UPDATE_COLOR_KEY"
    }

    /**
     * Both arguments are ignored: any result under the features key leads to the paywall container
     * with the profile source.
     */
    private fun onSubscribeResult(requestKey: String, result: Bundle) {
        rootNavigationController.replaceScreen(PaywallNavigator.createContainerScreen(Source.PROFILE))
    }

    /**
     * Logout requests go through this Debouncer rather than opening the dialog directly.
     */
    private val logoutDialogLauncher = Debouncer(::onLogoutDialogRequested)

    fun openProfileSettings() {
        fragment.startActivity(ShareIntents.profileSettingsIntent(fragment.requireContext()))
        studioAnalyticsManager.trackOpened("profile")
    }

    fun openProfileList() {
        fragment.startActivity(ShareIntents.profileListIntent(fragment.activity))
    }

    fun openFollowersList() {
        innerEventsTracker.trackMyPurchasesViewed()
        fragment.startActivity(ShareIntents.followersListIntent(fragment.activity))
    }

    fun navigateBack() {
        rootNavigationController.goBack()
    }

    fun openUserColorPicker(profile: User, listener: MenuActionListener) {
        innerEventsTracker.trackColoredNickViewed()
        // Navigation and listener registration happen in one call, so each opening of the picker
        // registers the listener for this fragment again.
        rootNavigationController.navigateTo(FragmentScreens.userColorScreen(profile))
        resultListenerManager.setResultListener(UPDATE_COLOR_MENU_RESULT_KEY,
                fragment,
                listener)
    }

    fun triggerLogout() {
        logoutDialogLauncher.run()
    }

    fun openPremiumSettings() {
        rootNavigationController.replaceScreen(SubscriptionSource.createScreen(co.telralio.synonix.Source.SETTINGS))
    }

    fun openPremiumScreen() {
        rootNavigationController.replaceScreen(PremiumNavigator.createScreen())
    }

    fun openPromoScreen() {
        rootNavigationController.replaceScreen(PromoNavigator.createScreen())
    }

    fun openFeaturesInfo() {
        featuresInfoDialogStarter.show(
            fragment.parentFragmentManager,
            "premium-subscription-plus-weekly-v1",
            co.telralio.subscription.common.Feature.NICK_COLOR,
            co.telralio.featuresinfo.Source.PROFILE
        )
        // Registered on every call. A newer listener for the same key replaces the older one, so
        // repeated opens still lead to one paywall navigation per result.
        fragment.setFragmentResultListener(FEATURES_DIALOG_REQUEST_KEY) { requestKey, result ->
            onSubscribeResult(requestKey, result)
        }
    }

    fun openSubscriptionSettings() {
        rootNavigationController.replaceScreen(PaywallNavigator.createContainerScreen(Source.SETTINGS))
    }

    fun openEditProfile(profile: User?) {
        // With no profile loaded there is nothing to edit, so a short connection error notice is
        // shown instead.
        if (profile == null) {
            AnalyticsHub.getEventStore().showNotification(fragment, R.string.error_connection_general, Toast.LENGTH_SHORT)
        } else {
            val intent = ShareIntents.editProfileIntent(fragment.activity, profile)
            // Request code 100 lets the fragment's activity result handling tell this result apart
            // from the user details one, which uses 101.
            fragment.startActivityForResult(intent, 100)
        }
    }

    fun openEditUserDetails(profile: User?) {
        if (profile == null) {
            AnalyticsHub.getEventStore().showNotification(fragment, R.string.error_connection_general, Toast.LENGTH_SHORT)
        } else {
            fragment.startActivityForResult(
                ShareIntents.editUserDetailsIntent(fragment.activity, profile),
                101
            )
        }
    }

    fun openProfileMenu() {
        fragment.startActivity(ShareIntents.profileMenuIntent(fragment.activity))
    }

    fun openMyPurchases() {
        fragment.startActivity(Navigator.navigateToBillingActivity(fragment.activity))
    }

    fun openBlockedUsers() {
        fragment.startActivity(Navigator.navigateToBlockedUsers(fragment.activity))
    }

    fun openAppeals() {
        fragment.startActivity(Navigator.navigateToAppeals(fragment.activity))
    }

    fun openSupport() {
        fragment.startActivity(Navigator.navigateToProfileSupport(fragment.activity))
    }

    fun openAddMeme() {
        fragment.startActivity(Navigator.navigateToStudioV2(fragment.activity))
    }

    private fun onLogoutDialogRequested() {
        showLogoutDialog()
    }

    private fun showLogoutDialog() {
        val dialog = ProfileLogoutFragment()
        dialog.setCancelable(true)
        // The target fragment is this profile fragment, so the dialog can address its result
        // there.
        dialog.setTargetFragment(fragment, 0)
        // Shown through the activity's fragment manager under the tag logout. requireActivity
        // throws if the fragment is no longer attached.
        dialog.show(fragment.requireActivity().supportFragmentManager, "logout")
    }
}
