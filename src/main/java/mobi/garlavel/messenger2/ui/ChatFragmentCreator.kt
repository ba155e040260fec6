/*
 * Builds the chat screens for root navigation from a screen key. The chat screen key is handed to
 * NewMessengerNavigator with the arguments Bundle, and every other known key calls a constructor
 * reference from the creators table. supports() and getFragment() read the same two sources, so a
 * key answers true in one exactly when the other can build it. An unknown key gives null from
 * getFragment().
 */
package mobi.garlavel.messenger2.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.ui.chatsettings.ChatAdminPickerFragment
import mobi.garlavel.messenger2.ui.chatsettings.ChatMembersFragment
import mobi.garlavel.messenger2.ui.chatsettings.ChatSettingsFragment
import mobi.garlavel.messenger2.ui.chatsettings.cover_viewer.CoverViewerFragment
import mobi.garlavel.messenger2.ui.chatsettings.operators.ChatOperatorsFragment
import mobi.garlavel.messenger2.ui.createchat.CreateChatFragment
import mobi.garlavel.messenger2.ui.createchat.group.ChatUserManagementFragment
import mobi.garlavel.messenger2.ui.createchat.group.CreateChatLinkFragment
import mobi.garlavel.messenger2.ui.createchat.group.CreateGroupChatFragment
import mobi.garlavel.messenger2.ui.invites.ChatInvitesFragment
import mobi.garlavel.messenger2.ui.openchats.OpenChatsFragment

/**
 * Makes the chat screens the root navigation opens by key (the key is the fragment's class name);
 * the screen gets the Bundle it was opened with as its arguments.
 */
@ActivityScope
class ChatFragmentCreator @Inject constructor(
    private val messengerNavigator: NewMessengerNavigator
) : FragmentCreator {

    /**
     * Each call builds a new fragment, so opening the same key twice gives two instances. Some
     * keys are typed as literals and some are taken from the fragment's TAG, and a screen missing
     * here makes supports() return false for it.
     */
    private val creators: Map<String, () -> Fragment> = mapOf(
        "ChatSettingsFragment" to ::ChatSettingsFragment,
        "ChatMembersFragment" to ::ChatMembersFragment,
        "ChatAdminPickerFragment" to ::ChatAdminPickerFragment,
        "ChatOperatorsFragment" to ::ChatOperatorsFragment,
        "CoverViewerFragment" to ::CoverViewerFragment,
        "CreateChatFragment" to ::CreateChatFragment,
        CreateGroupChatFragment.TAG to ::CreateGroupChatFragment,
        CreateChatLinkFragment.TAG to ::CreateChatLinkFragment,
        ChatUserManagementFragment.TAG to ::ChatUserManagementFragment,
        ChatInvitesFragment.TAG to ::ChatInvitesFragment,
        "OpenChatsFragment" to ::OpenChatsFragment
    )

    /**
     * The chat screen key is not in creators because the navigator builds it, so it is checked on
     * its own.
     */
    override fun supports(key: String): Boolean = key == CHAT_SCREEN_KEY || creators.containsKey(key)

    override fun getFragment(screenKey: String, args: Any?, intent: Intent?): Fragment? {
        // Any args that is not a Bundle, null included, becomes the empty Bundle.
        val bundle = args as? Bundle ?: Bundle.EMPTY
        if (screenKey == CHAT_SCREEN_KEY) {
            // The chat named by the arguments, or the chat list when they name none.
            return messengerNavigator.getNewChat(bundle)
        }
        // The Bundle is copied, so later changes to the caller's Bundle do not reach the
        // fragment's arguments. A key with no entry returns null.
        return creators[screenKey]?.invoke()?.apply { arguments = Bundle(bundle) }
    }

    private companion object {
        /**
         * Both supports() and getFragment() check this key before the creators table.
         */
        const val CHAT_SCREEN_KEY = "ChatScreenFragment"
    }
}
