/*
 * Picks the navigation and toolbar implementations from the host activity's runtime type.
 * Messenger activities get messenger-backed objects, and the menu activity gets phone-request
 * ones. Any other activity is logged as an error and given the messenger versions. Dependencies
 * arrive as Providers, so only the ones a branch uses are obtained.
 */
package messenger.navigation

import androidx.appcompat.app.AppCompatActivity

import mobi.garlavel.main.MenuActivity
import mobi.garlavel.messenger.MessengerBaseActivity

import phonerequest.PhoneRequestPresenter
import phonerequest.PhoneRequestStateModel
import phonerequest.PhoneRequestView

import logging.AppLogger

import app.navigation.MainCoordinator

import chat.ChatNavigation
import chatnavigation.MessengerChatNavigation

import javax.inject.Provider

import mobi.garlavel.messenger.ui.MessengerNavigator
import mobi.garlavel.messenger.ui.MessengerToolbarHelper

import toolbar.MessengerToolbarHelperAdapter
import toolbar.ToolbarHelper

class MessengerNavigationFactory {

    fun createChatNavigation(
        activity: AppCompatActivity,
        phoneRequestStateModel: Provider<PhoneRequestStateModel>,
        rootNavigationController: Provider<MainCoordinator>,
        messengerNavigator: Provider<MessengerNavigator>,
    ): ChatNavigation {
        // MessengerBaseActivity is tested first, so an activity that matched both types would take
        // the messenger branch.
        return when (activity) {
            is MessengerBaseActivity -> MessengerChatNavigation(messengerNavigator.get())
            is MenuActivity -> {
                // Only this branch calls get() on the coordinator and state-model providers, so
                // messenger activities never obtain them.
                PhoneRequestPresenter(
                    rootNavigationController.get(),
                    phoneRequestStateModel.get()
                )
            }
            // Other activities fall back to the messenger navigation.
            else -> {
                // The error is logged before the fallback object is built, so it is recorded even
                // if building that object throws.
                AppLogger.logError("Unsupported activity=$activity")
                MessengerChatNavigation(messengerNavigator.get())
            }
        }
    }

    fun createToolbarHelper(
        activity: AppCompatActivity,
        messengerToolbarHelper: Provider<MessengerToolbarHelper>,
    ): ToolbarHelper {
        // The branches follow createChatNavigation, so a menu activity pairs PhoneRequestPresenter
        // navigation with a PhoneRequestView toolbar.
        return when(activity) {
            is MessengerBaseActivity -> MessengerToolbarHelperAdapter(
                messengerToolbarHelper.get()
            )
            is MenuActivity -> PhoneRequestView()
            else -> {
                AppLogger.logError("Unsupported activity=$activity")
                MessengerToolbarHelperAdapter(
                    messengerToolbarHelper.get()
                )
            }
        }
    }
}
