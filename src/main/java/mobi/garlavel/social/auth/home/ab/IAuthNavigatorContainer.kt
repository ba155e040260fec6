package mobi.garlavel.social.auth.home.ab

import mobi.garlavel.social.auth.home.AuthNavigator

/**
 * A pager page that can switch the auth home to another page.
 */
interface IAuthNavigatorContainer {
    fun setAuthNavigator(authNavigator: AuthNavigator?)
}
