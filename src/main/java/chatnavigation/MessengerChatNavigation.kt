package chatnavigation

import chat.ChatNavigation
import mobi.garlavel.messenger.ui.MessengerNavigator

/**
 * The phone registration flow inside a messenger activity: a submitted number opens the code
 * confirmation screen, and a confirmed number ends the activity with it as the result.
 */
class MessengerChatNavigation(
    private val messengerNavigator: MessengerNavigator
) : ChatNavigation {

    override fun submitPhoneNumber(phoneNumber: String) {
        messengerNavigator.openConfirmScreen(phoneNumber)
    }

    override fun onPhoneUpdated(updatedPhone: String?) {
        messengerNavigator.goBackAfterPhoneConfirmation(updatedPhone)
    }
}
