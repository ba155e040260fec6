package mobi.garlavel.messenger.ui.registration.phone.toolbar

import android.view.View
import androidx.annotation.StringRes

/**
 * The toolbar of the phone registration screens: its title and the action that sends the number
 * or the code.
 */
interface MessengerRegistrationToolbarController {

    fun attach(view: View)

    fun detach()

    fun initActionView(@StringRes stringResId: Int, listener: View.OnClickListener, enable: Boolean)

    fun setActionViewEnabled(isEnabled: Boolean)

    fun setTitle(title: String, backButton: Boolean)
}
