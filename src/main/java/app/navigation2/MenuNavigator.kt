/*
 * Declares navigation to top-level menu sections; the defaults let callers open the map, chat or
 * profile with no extra arguments, and call toMenu without a bundle.
 */
package app.navigation2

import android.os.Bundle
import menu.MenuBackType
import mobi.garlavel.messenger2.models.Chat

interface MenuNavigator {
    fun toMenuMap(showRequestsOnStart: Boolean = false)

    fun toMenuChat(chat: Chat? = null, name: String? = null, title: String? = null)

    fun toMenu(menuItem: MenuBackType, bundle: Bundle? = null)

    fun toMenuProfile(openNews: Boolean = false)
}
