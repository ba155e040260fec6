/*
 * Opens the chat screen with the given chat details, or sends users blocked in the messenger to
 * the main menu's chat item instead. Arguments go into a bundle, and the replace flag chooses
 * between navigating to the screen and adding it on top of the current one.
 */
package mobi.garlavel.messenger2

import android.app.Activity
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.social.auth.AuthSessionManager

@ActivityScope
class ChatScreenNavigator @Inject constructor(
    private val rootNavigationController: RootNavigationController,
    private val sessionManager: AuthSessionManager,
    private val activity: Activity
) {

    fun openChatScreen(
        chat: Chat? = null,
        chatName: String? = null,
        chatTitle: String? = null,
        replace: Boolean = false,
        isOpenChat: Boolean = false,
        needSaveChat: Boolean = false,
        byPush: Boolean = false
    ) {
        // The block check comes before any argument is used, so a blocked user never reaches the
        // chat screen, whatever was passed.
        if (sessionManager.authSession.isBlockedInMessenger) {
            activity.startActivity(
                Navigator.navigateToMenu(
                    activity,
                    MainMenuItem.CHAT
                )
            )
        } else {
            // Only given values and true flags are written, so a false flag is absent from the
            // bundle rather than stored as false.
            val args = BundleBuilder().apply {
                chat?.let { set("PARAM_CHAT", it) }
                chatName?.let { set("PARAM_CHAT_NAME", it) }
                chatTitle?.let { set("PARAM_CHAT_TITLE", it) }
                if (isOpenChat) bundle.putBoolean("PARAM_IS_OPEN_CHAT", true)
                if (needSaveChat) bundle.putBoolean("PARAM_NEED_SAVE_CHAT", true)
                if (byPush) bundle.putBoolean("PARAM_BY_PUSH", true)
            }.bundle
            if (replace) {
                rootNavigationController.navigateTo("ChatScreenFragment", args)
            } else {
                rootNavigationController.addScreen("ChatScreenFragment", args, true)
            }
        }
    }
}
