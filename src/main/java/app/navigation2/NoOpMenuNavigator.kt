/*
 * Satisfies MenuNavigator with empty methods; the interface's defaults still apply to callers, but
 * no menu section is ever opened through it.
 */
package app.navigation2

import android.os.Bundle
import menu.MenuBackType
import mobi.garlavel.messenger2.models.Chat

class NoOpMenuNavigator : MenuNavigator {
    override fun toMenu(menuItem: MenuBackType, bundle: Bundle?) {

    }

    override fun toMenuChat(chat: Chat?, name: String?, title: String?) {

    }

    override fun toMenuMap(showRequestsOnStart: Boolean) {

    }

    override fun toMenuProfile(openNews: Boolean) {

    }
}
