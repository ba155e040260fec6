package mobi.garlavel.social.auth.home

import mobi.garlavel.social.auth.home.ab.AdapterItems

/**
 * Switches the auth home pager to a page.
 */
interface AuthNavigator {
    fun navigateTo(item: AdapterItems)
}
