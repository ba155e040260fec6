/*
 * Profile navigation callbacks that take a User, a ProfileData, a nick, a uid with nick, or
 * nothing. None returns a value, so a caller cannot tell what was opened.
 */
package app.navigation2

import mobi.garlavel.profile.ProfileData
import mobi.garlavel.rest.content.User

interface ProfileFlowListener {
    fun openEditProfile()

    fun openFollowers(uid: String, nick: String)

    fun openUserProfile(user: User)

    fun openProfileByNick(nick: String)

    fun openFollowing(uid: String, nick: String)

    fun openSettings()

    fun openAchievements()

    fun openOwnProfile(profileData: ProfileData)

    fun openBlockedUsers(uid: String, nick: String)

    fun openUserDetails(user: User)
}
