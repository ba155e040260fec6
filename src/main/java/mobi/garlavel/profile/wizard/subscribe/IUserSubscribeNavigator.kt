package mobi.garlavel.profile.wizard.subscribe

import mobi.garlavel.rest.content.User

/**
 * Opens a user shown in a subscribe list.
 */
interface IUserSubscribeNavigator {
    fun navigateTo(user: User)
}
