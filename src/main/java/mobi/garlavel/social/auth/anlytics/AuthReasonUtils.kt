/*
 * Turns a main menu item, or an activity Intent, into a reason string. When no reason can be found
 * it calls Assert.fail and returns "unknown".
 */
package mobi.garlavel.social.auth.anlytics

import android.content.Intent

import co.`milavia`.bricks.Assert

import mobi.garlavel.main.menu.MainMenuItem

object AuthReasonUtils {
    fun getReasonForMenuItem(menuItem: MainMenuItem?): String =
            when (menuItem) {
                MainMenuItem.MY_PROFILE -> "profile"
                MainMenuItem.CHAT -> "open_chat"
                MainMenuItem.MAP -> "map"
                MainMenuItem.SUBSCRIPTIONS -> "subscriptions"
                MainMenuItem.COLLECTIVE -> "collective"
                else -> {
                    Assert.fail("unsupported menu item = ${menuItem?.name}")
                    "unknown"
                }
            }

    /**
     * Reads the reason extra under AuthActivity's key. A missing or null extra yields "unknown".
     */
    fun getReasonFromIntent(intent: Intent): String = intent.getStringExtra("mobi.garlavel.social.auth.AuthActivity.AUTH_REASON")
            ?: run {
                Assert.fail("can't find auth reason")
                "unknown"
            }
}
