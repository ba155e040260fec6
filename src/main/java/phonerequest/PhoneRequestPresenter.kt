/*
 * Navigation for the phone request flow. A submitted number replaces the current screen with its
 * confirmation screen, and a finished update marks the phone state verified before going back two
 * screens.
 */
package phonerequest

import app.navigation.FragmentScreens
import app.navigation.MainCoordinator
import chat.ChatNavigation

class PhoneRequestPresenter(
    private val rootNavigationController: MainCoordinator,
    private val phoneRequestStateModel: PhoneRequestStateModel
) : ChatNavigation {

    override fun submitPhoneNumber(phoneNumber: String) {
        rootNavigationController.replaceScreen(
            FragmentScreens.phoneConfirmationScreen(phoneNumber)
        )
    }

    override fun onPhoneUpdated(updatedPhone: String?) {
        phoneRequestStateModel.verify()
        rootNavigationController.backSeveral(2)
    }

    companion object
}
