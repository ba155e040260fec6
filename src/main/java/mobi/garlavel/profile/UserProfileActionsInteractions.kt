/*
 * Turns each action of the own profile's menu and header into a change of screen, in one of three
 * ways. Most actions start an activity from the host fragment with an intent built by Navigator.
 * The colour nick goes through the root navigation controller, with the profile in a bundle.
 * Logout shows a dialog fragment. The actions that take a profile return without doing anything
 * when it is null, and three actions log an analytics event before they navigate.
 */
package mobi.garlavel.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsParams
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.rest.content.User
import mobi.garlavel.studio.StudioAnalyticsManager

/**
 * Opens the screens the own profile's menu and header lead to.
 */
class UserProfileActionsInteractions @Inject constructor(
    private val fragment: Fragment,
    private val rootNavigationController: RootNavigationController,
    private val innerEventsTracker: InnerEventsTracker,
    private val studioAnalyticsManager: StudioAnalyticsManager
) {

    /**
     * Without a loaded profile the editor is not opened.
     */
    fun goToProfileEdit(profile: User?) {
        if (profile == null) return
        // Unlike the other screens, the editor is started for a result, so its outcome comes back
        // to the host fragment under REQUEST_EDIT_PROFILE; requireContext throws if the fragment
        // is not attached.
        fragment.startActivityForResult(Navigator.navigateToProfileEditor(fragment.requireContext(), profile), REQUEST_EDIT_PROFILE)
    }

    fun goToProfileSettings(profile: User?) {
        if (profile == null) return
        fragment.startActivity(Navigator.navigateToProfileSettings(fragment.requireContext(), profile))
    }

    fun goToColorNickScreen(profile: User?) {
        if (profile == null) return
        innerEventsTracker.trackColorNickViewed()
        // The profile goes into the bundle under the literal key "ARG_PROFILE", and the
        // destination is named by the string "UserColorFragment".
        val args = Bundle().apply { putParcelable("ARG_PROFILE", profile) }
        rootNavigationController.navigateTo("UserColorFragment", args)
    }

    fun goToBilling() {
        innerEventsTracker.trackMyPurchasesMenuItemClick()
        fragment.startActivity(Navigator.navigateToBillingActivity(fragment.requireContext()))
    }

    fun goToBlockedUsers() {
        fragment.startActivity(Navigator.navigateToBlockedUsers(fragment.requireContext()))
    }

    fun goToAppeals() {
        fragment.startActivity(Navigator.navigateToAppeals(fragment.requireContext()))
    }

    fun goToSupport() {
        fragment.startActivity(Navigator.navigateToProfileSupport(fragment.requireContext()))
    }

    /**
     * The logout confirmation reports back to the profile fragment, its target.
     */
    fun goToLogout() {
        val dialog = ProfileLogoutFragment()
        dialog.setTargetFragment(fragment, 0)
        dialog.show(fragment.parentFragmentManager, "logout")
    }

    fun goToAddMeme() {
        studioAnalyticsManager.trackStudioOpenAddMemeTapped(InnerEventsParams.AddMemeSource.PROFILE)
        fragment.startActivity(Navigator.navigateToStudioV2(fragment.requireContext()))
    }

    companion object {
        /**
         * The request code of the profile editor: a result that arrives with 100 was started by
         * goToProfileEdit.
         */
        const val REQUEST_EDIT_PROFILE = 100
    }
}
