package haptics

import android.view.HapticFeedbackConstants
import android.view.View
import mobi.garlavel.rest.content.User
import javax.inject.Inject

/**
 * The short vibration of a subscribe tap on a user's button.
 */
class GalleryHapticManager @Inject constructor() {

    fun performHaptic(view: View, user: User?) {
        if (user == null) {
            return
        }
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
