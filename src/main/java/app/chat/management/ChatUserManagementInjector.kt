/*
 * Declares the injector for ChatUserManagementFragment and the factory that builds it from a
 * dependency set, a fragment and its activity.
 */
package app.chat.management

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import mobi.garlavel.messenger2.ui.createchat.group.ChatUserManagementFragment

interface ChatUserManagementInjector {

    interface Factory {
        fun create(
            dependencies: ChatUserManagementDependencies,
            fragment: Fragment,
            activity: AppCompatActivity
        ): ChatUserManagementInjector
    }

    fun inject(fragment: ChatUserManagementFragment)
}
