/*
 * Sends profile callbacks to AppRouter.navigateTo with screens from FragmentScreens.
 * AuthSessionManager is read only in openOwnProfile, to choose between ownProfileScreen and
 * otherProfileByDataScreen. Several methods drop arguments: openFollowers, openFollowing and
 * openBlockedUsers ignore nick, openBlockedUsers also ignores uid, and the two follow lists get a
 * count of 0.
 */
package app.navigation2

import app.navigation.AppRouter
import app.navigation.FragmentScreens
import mobi.garlavel.profile.ProfileData
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthSessionManager

class ProfileFlowRouter(
    private val router: AppRouter,
    private val authSessionManager: AuthSessionManager
) : ProfileFlowListener {
    override fun openEditProfile() {
        router.navigateTo(FragmentScreens.blockedListScreen())
    }

    override fun openFollowers(uid: String, nick: String) {
        router.navigateTo(FragmentScreens.subscribersScreen(uid, 0))
    }

    override fun openUserProfile(user: User) {
        router.navigateTo(FragmentScreens.otherProfileByDataScreen(user))
    }

    override fun openProfileByNick(nick: String) {
        router.navigateTo(FragmentScreens.otherProfileScreen(nick))
    }

    override fun openFollowing(uid: String, nick: String) {
        router.navigateTo(FragmentScreens.subscriptionsUsersScreen(uid, 0))
    }

    override fun openSettings() {
        router.navigateTo(FragmentScreens.mySmilesScreen())
    }

    override fun openAchievements() {
        router.navigateTo(FragmentScreens.viewedGalleryScreen())
    }

    override fun openOwnProfile(profileData: ProfileData) {
        // isLoggedIn is checked first, so isSessionUser runs only for a logged-in session. Both
        // checks must pass for ownProfileScreen, called with two false flags. A logged-out user,
        // or a profileData.uid that is not the session user's, gets otherProfileByDataScreen with
        // the same profileData.
        if (authSessionManager.isLoggedIn && authSessionManager.isSessionUser(profileData.uid)) {
            router.navigateTo(FragmentScreens.ownProfileScreen(profileData, false, false))
        } else {
            router.navigateTo(FragmentScreens.otherProfileByDataScreen(profileData))
        }
    }

    override fun openBlockedUsers(uid: String, nick: String) {
        router.navigateTo(FragmentScreens.blockedListScreen())
    }

    override fun openUserDetails(user: User) {
        router.navigateTo(FragmentScreens.profileAboutScreen(user))
    }
}
