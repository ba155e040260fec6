package mobi.garlavel.social.auth.anlytics.impl

import mobi.garlavel.gallery.cache.CurrentMenuItemProvider
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.anlytics.AuthReasonUtils

/**
 * The reason is the menu item shown when auth was asked for.
 */
class MenuAuthReasonProvider(private val currentMenuItemProvider: CurrentMenuItemProvider) : AuthReasonProvider {
    override val authReason: String
        get() = AuthReasonUtils.getReasonForMenuItem(currentMenuItemProvider.currentMenuItem)
}
