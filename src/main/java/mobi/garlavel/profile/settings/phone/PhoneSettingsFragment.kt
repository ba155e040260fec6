/*
 * Inflates the phone settings layout and opens phone verification when the verify view is tapped.
 * It fills in the shown number on every resume from the current auth session, so a number verified
 * on the verification screen appears once the user comes back.
 */
package mobi.garlavel.profile.settings.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.social.auth.AuthSessionManager
import javax.inject.Inject

/**
 * The phone number of the account and the way to verify a number.
 */
class PhoneSettingsFragment : ToolbarFragment() {

    @Inject
    lateinit var authSessionManager: AuthSessionManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_phone_settings_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.phoneSettingsVerify)?.setOnClickListener {
            startActivity(Navigator.navigateToPhoneVerification(requireContext()))
        }
    }

    override fun onResume() {
        super.onResume()
        bindPhone()
    }

    private fun bindPhone() {
        // Returns without doing anything when the fragment has no view or the layout lacks the
        // number view.
        val phoneView = view?.findViewById<TextView>(R.id.phoneSettingsNumber) ?: return
        // A missing session, missing user info or missing phone all give null, which shows the
        // empty-phone text, and so does an empty string.
        val phone = AuthSessionManager.getSession()?.userInfo?.phone
        phoneView.text = if (phone.isNullOrEmpty()) getString(R.string.profile_settings_phone_empty) else phone
    }
}
