package mobi.garlavel.messenger.ui.registration.phone.navigator;

import androidx.annotation.Nullable;

/**
 * The moves of the phone registration screens: from the number to the code, and out once the
 * number is confirmed.
 */
public interface MessengerRegistrationNavigator {

	/**
	 * Opens the screen where the code sent to the phone is typed.
	 */
	void openConfirmScreen(String phone);

	/**
	 * Leaves the registration once the phone is confirmed.
	 */
	void goBackAfterPhoneConfirmation(@Nullable String phoneNumber);
}
